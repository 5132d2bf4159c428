package unnamed;

/**
 * Handles the work of a FileStore.
 */
public interface StoreHandler {
}
