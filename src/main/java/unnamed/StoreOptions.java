package unnamed;

/**
 * Options of a FileStore.
 */
public interface StoreOptions {
}
