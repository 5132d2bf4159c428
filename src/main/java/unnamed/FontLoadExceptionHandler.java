/*
 * Exposes the shared handler from SharedDispatcherHolder as a constant so font loading can use it
 * without referring to that holder.
 */
package unnamed;

/** The exception handler that drops what it receives, for background font loading. */
public final class FontLoadExceptionHandler {
    public static final SilentExceptionHandler a = SharedDispatcherHolder.dispatcher;

    private FontLoadExceptionHandler() {
    }
}
