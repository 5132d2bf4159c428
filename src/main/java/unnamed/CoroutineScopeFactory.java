/*
 * Wraps a context in a ScopeHolder, adding a JobHandle first when the context does not already
 * carry one.
 */
package unnamed;

/** Coroutine scope factory under its short name. */
public final class CoroutineScopeFactory {
    private CoroutineScopeFactory() {
    }

    /** A scope over context; a context without a job gets a new one, so the scope can be cancelled. */
    public static ScopeHolder b(CoroutineContext context) {
        // The job test looks up the SECONDARY_CONFIG key. A context that has it is used as it is;
        // otherwise plus appends a JobHandle built with a null argument.
        return new ScopeHolder(context.get(ContextKeys.SECONDARY_CONFIG) != null ? context : context.plus(new JobHandle(null)));
    }
}
