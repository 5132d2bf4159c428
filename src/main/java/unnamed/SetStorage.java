/*
 * Base storage that subclasses fill for an open-addressed set. elements and metadata are parallel,
 * with one control byte per slot packed eight to a long. A lookup hashes the element, uses 7 bits
 * as a tag, probes forward from the start slot and stops at an empty slot. It compares with
 * ValueUtils.areEqual only where the tag matches. equals, hashCode and toString scan the full
 * slots only.
 */
package unnamed;

/**
 * Open-addressed hash set. Slot i holds elements[i]; its metadata byte (byte i % 8 of word i / 8,
 * lowest byte first) is 0x80 when empty, 0xFE when deleted, 0xFF for the sentinel after the last
 * slot, and otherwise the low 7 bits of the element's hash. keys and controls are the same arrays
 * as elements and metadata.
 */
public abstract class SetStorage {
    static final long EMPTY_GROUP = 0x8080808080808080L;
    /**
     * One word whose lowest byte is the sentinel 0xFF and whose other bytes are empty, so a
     * zero-capacity set still has a valid metadata array.
     */
    static final long[] EMPTY_METADATA = {0x80808080808080FFL};

    public Object[] elements = new Object[0];
    public Object[] keys = elements;
    public long[] metadata = EMPTY_METADATA;
    public long[] controls = metadata;
    /** Number of slots: 0, or a power of two minus one. */
    public int capacity;
    public int size;

    static int hash(Object element) {
        // null hashes as 0; the multiply and the xor-shift spread the bits before the tag and the
        // start slot are taken.
        int h = (element == null ? 0 : element.hashCode()) * 0xCC9E2D51;
        return h ^ (h << 16);
    }

    final int metadataAt(int index) {
        // Example: index 10 reads word 1 shifted right by 16 bits, which gives byte 2 of that
        // word.
        return (int) (metadata[index >> 3] >> ((index & 7) << 3)) & 0xFF;
    }

    /** Slot of element, or -1. Probing goes slot by slot from the hash's start slot. */
    final int findSlot(Object element) {
        // Also keeps the modulo below from dividing by zero.
        if (capacity == 0) {
            return -1;
        }
        int h = hash(element);
        // The low 7 bits form the tag, and the remaining bits, shifted down, pick the start slot.
        int tag = h & 0x7F;
        // Runs at most capacity steps, so a table with no empty slot still ends; the index wraps
        // with modulo.
        for (int i = (h >>> 7) % capacity, step = 0; step < capacity; i = (i + 1) % capacity, step++) {
            int m = metadataAt(i);
            // An empty slot ends the probe chain; deleted slots (0xFE) do not, so probing
            // continues past them.
            if (m == 0x80) {
                return -1;
            }
            // The sentinel 0xFF and deleted 0xFE can never equal a 7-bit tag, so they never reach
            // the equality check.
            if (m == tag && ValueUtils.areEqual(elements[i], element)) {
                return i;
            }
        }
        return -1;
    }

    public final boolean contains(Object element) {
        return findSlot(element) >= 0;
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    public final boolean isFull(int index) {
        // Tags run from 0 to 127, so any byte of 0x80 or more marks an empty, deleted or sentinel
        // slot.
        return metadataAt(index) < 0x80;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // With equal sizes, finding every element of this set in the other one means both hold the
        // same contents.
        if (!(other instanceof SetStorage) || ((SetStorage) other).size != size) {
            return false;
        }
        for (int i = 0; i < capacity; i++) {
            if (isFull(i) && !((SetStorage) other).contains(elements[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (int i = 0; i < capacity; i++) {
            if (isFull(i)) {
                // A sum of element hashes does not depend on slot order, which matches the
                // order-independent equals.
                h += elements[i] == null ? 0 : elements[i].hashCode();
            }
        }
        return h;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("[");
        for (int i = 0; i < capacity; i++) {
            if (isFull(i)) {
                if (text.length() > 1) {
                    text.append(", ");
                }
                // A set that contains itself prints (this) instead of recursing forever.
                text.append(elements[i] == this ? "(this)" : elements[i]);
            }
        }
        return text.append(']').toString();
    }
}
