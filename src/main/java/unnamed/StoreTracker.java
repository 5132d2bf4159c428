package unnamed;

/**
 * Tracks what a FileStore holds.
 */
public interface StoreTracker {
}
