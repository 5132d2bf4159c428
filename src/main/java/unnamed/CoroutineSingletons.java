/*
 * Re-exports the shared suspension marker, so code can compare a result against it by identity
 * under either name.
 */
package unnamed;

/**
 * Gives the suspension marker under this name; it is the same object as
 * SuspendState.COROUTINE_SUSPENDED.
 */
public final class CoroutineSingletons {
    public static final SuspendState COROUTINE_SUSPENDED = SuspendState.COROUTINE_SUSPENDED;

    private CoroutineSingletons() {
    }
}
