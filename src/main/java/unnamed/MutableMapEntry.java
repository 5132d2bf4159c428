package unnamed;

/**
 * Marks a map entry whose value can be set.
 */
public interface MutableMapEntry {
}
