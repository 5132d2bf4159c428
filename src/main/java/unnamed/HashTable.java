/*
 * Stores elements in slots probed linearly from a hash-derived start, with one metadata byte per
 * slot holding the hash's low 7 bits. growthLeft counts the never-used slots that may still be
 * filled. When it reaches 0, the next new element rebuilds the table at capacity 2c+1 and
 * reinserts every live element.
 */
package unnamed;

import java.util.Arrays;

/**
 * Mutable open-addressed hash set (see SetStorage for the slot layout). The table grows when more
 * than 7/8 of its slots are full or deleted.
 */
public class HashTable extends SetStorage {
    private int growthLeft;

    public HashTable() {
        this(6);
    }

    public HashTable(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("Capacity must be a positive value.");
        }
        if (initialCapacity > 0) {
            // For example, 10 gives 80 / 7 = 11, whose highest bit is 8, so 15 slots. 6 gives 4 *
            // 2 - 1 = 7, the minimum.
            allocate(Math.max(7, Integer.highestOneBit(Math.max(initialCapacity * 8 / 7, 1)) * 2 - 1));
        }
    }

    private void allocate(int newCapacity) {
        capacity = newCapacity;
        // Rounding up past capacity leaves room for the 0xFF sentinel at index capacity; capacity
        // 7 needs 2 words, with the sentinel in byte 7 of word 0.
        long[] words = new long[(newCapacity + 15 & ~7) >> 3];
        Arrays.fill(words, EMPTY_GROUP);
        words[newCapacity >> 3] |= 0xFFL << ((newCapacity & 7) << 3);
        metadata = controls = words;
        elements = keys = new Object[newCapacity];
        // Capacity 7 gives 49 / 8 = 6 adds before growth.
        growthLeft = newCapacity * 7 / 8 - size;
    }

    private void setMetadata(int index, int value) {
        int shift = (index & 7) << 3;
        metadata[index >> 3] = metadata[index >> 3] & ~(0xFFL << shift) | (long) value << shift;
    }

    public final boolean add(Object element) {
        int before = size;
        addElement(element);
        return size != before;
    }

    /** Adds element unless it is present. */
    public final void addElement(Object element) {
        if (contains(element)) {
            return;
        }
        if (growthLeft <= 0) {
            // An empty table grows to 7, then to 15, 31 and so on.
            rehash(capacity == 0 ? 7 : capacity * 2 + 1);
        }
        int h = hash(element);
        // The bits above the low 7 pick the start slot, and the low 7 go into the metadata byte.
        int i = (h >>> 7) % capacity;
        while (isFull(i)) {
            i = (i + 1) % capacity;
        }
        // Only filling a never-used 0x80 slot consumes growth; reusing a deleted slot does not.
        if (metadataAt(i) == 0x80) {
            growthLeft--;
        }
        elements[i] = element;
        setMetadata(i, h & 0x7F);
        size++;
    }

    /** Adds element; false when it was already present. */
    public final boolean insert(Object element) {
        return add(element);
    }

    public final void addSlot(Object element) {
        addElement(element);
    }

    public final void addEntry(Object element) {
        addElement(element);
    }

    private void rehash(int newCapacity) {
        Object[] oldElements = elements;
        int oldCapacity = capacity;
        long[] oldMetadata = metadata;
        // size is reset because addElement counts each reinserted element again.
        size = 0;
        allocate(newCapacity);
        for (int i = 0; i < oldCapacity; i++) {
            // Bytes below 0x80 mark live elements; empty, deleted and sentinel bytes are skipped.
            if ((int) (oldMetadata[i >> 3] >> ((i & 7) << 3) & 0xFF) < 0x80) {
                addElement(oldElements[i]);
            }
        }
    }

    public final boolean remove(Object element) {
        int slot = findSlot(element);
        if (slot < 0) {
            return false;
        }
        removeAt(slot);
        return true;
    }

    public final void removeElement(Object element) {
        remove(element);
    }

    /** Empties a full slot; it stays marked deleted so that probes go past it. */
    public final void removeAt(int index) {
        size--;
        setMetadata(index, 0xFE);
        elements[index] = null;
    }

    public final void clear() {
        size = 0;
        if (capacity > 0) {
            allocate(capacity);
        }
    }
}
