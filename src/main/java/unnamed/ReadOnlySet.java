package unnamed;

/**
 * Marks a read-only collection, iterator or entry.
 */
public interface ReadOnlySet {
}
