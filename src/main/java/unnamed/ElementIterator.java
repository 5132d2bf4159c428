package unnamed;

/**
 * TODO
 */
public interface ElementIterator {
}
