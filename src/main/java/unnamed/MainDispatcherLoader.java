package unnamed;

/**
 * TODO
 */
public final class MainDispatcherLoader {
    private MainDispatcherLoader() {
    }
}
