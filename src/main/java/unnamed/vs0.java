package unnamed;

/** The exception handler that drops what it receives, for background font loading. */
public final class vs0 {
    public static final SilentExceptionHandler a = SharedDispatcherHolder.dispatcher;

    private vs0() {
    }
}
