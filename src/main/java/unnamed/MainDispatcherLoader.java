/*
 * Exposes the main dispatcher held by MainDispatcherHolder, read once when this class loads.
 */
package unnamed;

/**
 * The main-thread dispatcher.
 */
public final class MainDispatcherLoader {
    public static final CoroutineDispatcher dispatcher = MainDispatcherHolder.mainDispatcher;

    private MainDispatcherLoader() {
    }
}
