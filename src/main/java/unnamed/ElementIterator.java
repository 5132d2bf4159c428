package unnamed;

/**
 * Iterator over the elements a channel receives.
 */
public interface ElementIterator {
}
