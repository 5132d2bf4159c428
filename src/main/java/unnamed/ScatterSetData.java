/*
 * Each insert places the element by linear probing and appends its slot to a doubly linked order
 * list held in links. resize re-inserts elements by following that list from head, so the order
 * survives a rebuild. A removed slot gets the byte 0xFE instead of being cleared, and it is
 * counted in deleted until a resize or clear rebuilds the table.
 */
package unnamed;

import java.util.Arrays;

/**
 * Open-addressed hash set (the SetStorage layout) that also keeps insertion order: links[i] holds
 * the previous slot in bits 0..30 and the next slot in bits 31..61, Integer.MAX_VALUE ending the
 * chain at head and tail.
 */
public class ScatterSetData extends SetStorage {
    /**
     * Integer.MAX_VALUE is 0x7FFFFFFF, exactly the 31-bit link field, so it can be stored in a
     * link and compared after masking.
     */
    static final int NONE = Integer.MAX_VALUE;
    public long[] links = new long[0];
    public int head = NONE;
    public int tail = NONE;
    /**
     * Deleted slots still use up growth room, because slotFor adds them to size when it decides
     * whether to resize.
     */
    private int deleted;

    public ScatterSetData(int initialCapacity) {
        // A capacity of 0 or less leaves the table unallocated, so the first insert sees capacity
        // 0 and resizes.
        if (initialCapacity > 0) {
            allocate(HashCapacity.log2Capacity(HashCapacity.capacityFor(initialCapacity)));
        }
    }

    private void allocate(int newCapacity) {
        capacity = newCapacity;
        elements = keys = new Object[newCapacity];
        // Metadata keeps one byte per slot, eight to a long. (n + 15) >> 3 leaves room for the
        // byte just past the last slot; for example, n = 16 gives 3 longs, and setMeta(16, 0xFF)
        // below fills the third.
        long[] meta = new long[(newCapacity + 15) >> 3];
        Arrays.fill(meta, SetStorage.EMPTY_GROUP);
        metadata = controls = meta;
        setMeta(newCapacity, 0xFF);
        links = new long[newCapacity];
        head = tail = NONE;
        deleted = 0;
    }

    final void setMeta(int index, int value) {
        // Replaces byte index & 7 of long index >> 3. For example, index 10 gives long 1 with
        // shift 16, so bits 16 to 23 are cleared and value is written there. value must fit in 8
        // bits, or it spills into the next byte.
        int shift = (index & 7) << 3;
        metadata[index >> 3] = metadata[index >> 3] & ~(0xFFL << shift) | ((long) value << shift);
    }

    /** Slot of element, inserting it at the end of the order when it is missing. */
    final int slotFor(Object element) {
        int found = findSlot(element);
        if (found >= 0) {
            return found;
        }
        // Grows before inserting when the table is unallocated, or when live slots plus deleted
        // slots plus this one would pass the growth limit.
        if (capacity == 0 || size + deleted + 1 > HashCapacity.growthLeftFor(capacity)) {
            resize(HashCapacity.log2Capacity(HashCapacity.nextCapacity(capacity)));
        }
        int h = SetStorage.hash(element);
        // The hash bits above the low seven choose the first slot, and h >>> 7 is never negative,
        // so the modulo is too. The low 7 bits become the metadata byte, so it stays within 0..127
        // and never equals 0xFE or 0xFF.
        int i = (h >>> 7) % capacity;
        while (isFull(i)) {
            i = (i + 1) % capacity;
        }
        // A deleted slot that is reused becomes live again, so it leaves the deleted count.
        if (metadataAt(i) == 0xFE) {
            deleted--;
        }
        setMeta(i, h & 0x7F);
        elements[i] = element;
        size++;
        // The new slot's prev is the old tail (bits 0 to 30) and its next is NONE. For example,
        // appending slot 5 after tail 2 stores prev 2 and next NONE.
        links[i] = ((long) NONE << 31) | (tail & 0x7FFFFFFFL);
        if (tail != NONE) {
            // Keeps the old tail's prev bits and replaces its next bits with i.
            links[tail] = links[tail] & 0x7FFFFFFFL | ((long) i << 31);
        } else {
            head = i;
        }
        tail = i;
        return i;
    }

    /** Rebuilds the table at newCapacity, keeping the order; moved(from, to) follows each entry. */
    void resize(int newCapacity) {
        Object[] oldElements = elements;
        long[] oldLinks = links;
        int from = head;
        size = 0;
        allocate(newCapacity);
        while (from != NONE) {
            // Walking from the old head re-inserts elements in their old order. The next index is
            // read from the saved old links, because allocate has replaced links.
            moved(from, slotFor(oldElements[from]));
            from = (int) (oldLinks[from] >> 31 & 0x7FFFFFFFL);
        }
    }

    /** Hook for subclasses that keep data per slot. */
    void moved(int from, int to) {
    }

    public void removeAt(int slot) {
        long link = links[slot];
        int prev = (int) (link & 0x7FFFFFFFL);
        int next = (int) (link >> 31 & 0x7FFFFFFFL);
        if (prev != NONE) {
            links[prev] = links[prev] & 0x7FFFFFFFL | ((long) next << 31);
        } else {
            head = next;
        }
        if (next != NONE) {
            // Points next back at prev while keeping next's own next bits. For example, removing 5
            // from 2, 5, 7 links 2 and 7 directly.
            links[next] = links[next] & ~0x7FFFFFFFL | prev;
        } else {
            tail = prev;
        }
        setMeta(slot, 0xFE);
        elements[slot] = null;
        size--;
        deleted++;
    }

    public void clear() {
        if (capacity > 0) {
            // Reallocating at the same capacity resets metadata, elements, links, head, tail and
            // deleted. An unallocated set only needs its size zeroed.
            allocate(capacity);
        }
        size = 0;
    }
}
