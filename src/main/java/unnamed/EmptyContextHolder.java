/*
 * A second alias of the shared empty context; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/** The empty coroutine context under its short name. */
public final class EmptyContextHolder {
    public static final EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private EmptyContextHolder() {
    }
}
