package unnamed;

/**
 * Marks a suspended sender or receiver stored in a channel cell.
 */
public interface Waiter {
}
