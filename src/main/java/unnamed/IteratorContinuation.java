package unnamed;

/**
 * TODO
 */
public interface IteratorContinuation {
}
