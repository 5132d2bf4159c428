package unnamed;

/** The empty coroutine context under its short name. */
public final class xk0 {
    public static final EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private xk0() {
    }
}
