package unnamed;

/**
 * Marks a waiter stored in a cell together with its index.
 */
public interface IndexedWaiter {
}
