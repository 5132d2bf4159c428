/*
 * Base continuation limited to EmptyCoroutineContext. Construction reports an error and throws
 * NullPointerException for a parent with any other context, and getContext returns the empty
 * context.
 */
package unnamed;

public abstract class RestrictedSuspendContinuation extends BaseContinuation {

    public RestrictedSuspendContinuation(Continuation continuation) {
        super(continuation);
        // A null parent skips the context check.
        if (continuation != null) {
            if (continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
                ErrorLogger.report("Coroutines with restricted suspension must have EmptyCoroutineContext");
                throw null;
            }
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
