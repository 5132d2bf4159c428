package unnamed;

/**
 * Marks a mutable iterator.
 */
public interface MutableIteratorMarker {
}
