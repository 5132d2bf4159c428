/*
 * Built with capacity 0, so its constructor allocates no slots.
 */
package unnamed;

/**
 * Shared empty hash set.
 */
public final class HashDefaults {
    public static final HashTable table = new HashTable(0);

    private HashDefaults() {
    }
}
