/*
 * A continuation step that only passes its result through.
 */
package unnamed;

/**
 * Wraps a completion that has a context: when the call it is handed to resumes it, the result
 * (or failure) goes on to the completion.
 */
public final class ContextContinuation extends ContinuationImpl {
    public ContextContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure result is rethrown here as its exception; any other result is returned
        // unchanged.
        ResultHelpers.throwOnFailure(result);
        return result;
    }
}
