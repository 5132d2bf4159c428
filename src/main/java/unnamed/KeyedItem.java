/*
 * Immutable holder pairing an item with its Comparable ordering key.
 */
package unnamed;

/** Item ordered by its key. */
public final class KeyedItem {
    public final Comparable key;

    public KeyedItem(Comparable key) {
        this.key = key;
    }
}
