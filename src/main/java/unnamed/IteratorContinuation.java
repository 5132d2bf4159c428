package unnamed;

/**
 * Marks an iterator that its sequence can remove through.
 */
public interface IteratorContinuation {
}
