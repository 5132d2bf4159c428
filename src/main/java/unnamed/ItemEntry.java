/*
 * Immutable triple set once in the constructor; key is a boxed Integer, so it may be null, and no
 * field is validated.
 */
package unnamed;

/**
 * One entry of a keyed list: its index, its value (may be null) and its key.
 */
public final class ItemEntry {
    public final int index;
    public final Object value;
    public final Integer key;

    public ItemEntry(int index, Object value, Integer key) {
        this.index = index;
        this.value = value;
        this.key = key;
    }
}
