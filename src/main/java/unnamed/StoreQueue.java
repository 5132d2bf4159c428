package unnamed;

/**
 * The queue of pending writes of a FileStore.
 */
public interface StoreQueue {
}
