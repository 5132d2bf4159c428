/*
 * Exposes the one shared empty coroutine context through another class name, with no instances.
 */
package unnamed;

/** The empty coroutine context under a shorter name. */
public final class EmptyContext {
    public static final EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private EmptyContext() {
    }
}
