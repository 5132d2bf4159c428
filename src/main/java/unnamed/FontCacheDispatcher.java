/*
 * Exposes the main-thread dispatcher from MainDispatcherHolder as a constant that the font cache
 * code can use.
 */
package unnamed;

/** The dispatcher the font cache is managed on: the main thread's. */
public final class FontCacheDispatcher {
    public static final MainHandlerDispatcher a = MainDispatcherHolder.mainDispatcher;

    private FontCacheDispatcher() {
    }
}
