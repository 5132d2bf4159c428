package unnamed;

/** The dispatcher the font cache is managed on: the main thread's. */
public final class lf0 {
    public static final MainHandlerDispatcher a = MainDispatcherHolder.mainDispatcher;

    private lf0() {
    }
}
