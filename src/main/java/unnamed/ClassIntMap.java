/*
 * Maps keys to ints with linear probing. The key's hash picks a start slot from its upper bits and
 * a 7-bit tag from its low bits. The tag is stored in the slot's metadata byte, so most
 * non-matching slots are skipped without calling equals. put fills the first empty or removed slot
 * and grows to 2·capacity+1 once size reaches the load limit. Lookups stop at the first empty
 * slot, and f takes the slot indices that findKeyIndex returns.
 */
package unnamed;

import java.util.Arrays;

/**
 * Open-addressed map from keys (classes, or any object) to ints. Slot i holds b[i] -> c[i] (c is
 * also named values). a is the slot metadata, eight one-byte slots per long in slot order: a byte
 * below 0x80 marks a used slot (it holds 7 bits of the key's hash), 0x80 an empty one and 0xFE a
 * removed one; the byte after the last slot is 0xFF. The capacity is 2^n - 1 slots.
 */
public class ClassIntMap {
    static final int EMPTY = 0x80;
    static final int DELETED = 0xFE;
    static final int SENTINEL = 0xFF;

    public long[] a;
    public Object[] b;
    public int[] c;
    public int[] values;
    public int size;
    private int capacity;
    private int growthLimit;

    public ClassIntMap() {
        this(6);
    }

    public ClassIntMap(int initialCapacity) {
        // For example, 6 gives 6*8/7 = 6, highest bit 4, 4*2-1 = 7 slots; 10 gives 11, 8, 15. A
        // request of 0 makes a table with no slots, which the first put grows to 7.
        init(initialCapacity == 0 ? 0 : Math.max(7, Integer.highestOneBit(Math.max(1, initialCapacity * 8 / 7)) * 2 - 1));
    }

    private void init(int capacity) {
        this.capacity = capacity;
        // Holds one byte per slot plus the sentinel byte; each 0x80 byte in the fill marks a slot
        // empty.
        this.a = new long[(capacity + 15) / 8];
        Arrays.fill(a, 0x8080808080808080L);
        setByte(capacity, SENTINEL);
        this.b = new Object[capacity];
        this.c = this.values = new int[capacity];
        this.size = 0;
        // Seven-eighths load limit: 15 slots grow after 14 entries, but with 7 slots 7/8 is 0, so
        // all 7 can fill before growing.
        this.growthLimit = capacity - capacity / 8;
    }

    private int byteAt(int index) {
        // Slot i lives in long i/8 at bit 8*(i%8), lowest byte first; e.g. slot 10 is bits 16 to
        // 23 of a[1].
        return (int) (a[index >> 3] >>> ((index & 7) << 3)) & 0xFF;
    }

    private void setByte(int index, int value) {
        int shift = (index & 7) << 3;
        a[index >> 3] = a[index >> 3] & ~(0xFFL << shift) | (long) value << shift;
    }

    private static int hash(Object key) {
        // A null key hashes to 0, which gives tag 0 and start slot 0.
        int h = key == null ? 0 : key.hashCode() * 0xCC9E2D51;
        return h ^ h << 16;
    }

    /** The slot of key, or -1 when the map does not hold it. */
    public int findKeyIndex(Object key) {
        if (capacity == 0) {
            return -1;
        }
        int h = hash(key);
        int h2 = h & 0x7F;
        // The probe count ends the walk in a table with no empty slot, e.g. a full 7-slot table.
        // Removed slots are walked past, since 0xFE never equals a 7-bit tag.
        for (int probe = 0, i = (h >>> 7) % capacity; probe < capacity; probe++, i = (i + 1) % capacity) {
            int meta = byteAt(i);
            if (meta == EMPTY) {
                return -1;
            }
            if (meta == h2 && java.util.Objects.equals(b[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public int indexOf(Object key) {
        return findKeyIndex(key);
    }

    /** Maps key to value (the value comes first). */
    public void put(int value, Object key) {
        int index = findKeyIndex(key);
        if (index < 0) {
            // Growing changes capacity, so the start slot is computed again below against the new
            // table.
            if (size >= growthLimit) {
                rehash(capacity == 0 ? 7 : capacity * 2 + 1);
            }
            int h = hash(key);
            index = (h >>> 7) % capacity;
            // Stops at an empty (0x80) or removed (0xFE) byte, so removed slots are reused. size
            // below the limit means at least one such slot exists, because removed slots are not
            // counted in size.
            while (byteAt(index) < EMPTY) {
                index = (index + 1) % capacity;
            }
            setByte(index, h & 0x7F);
            b[index] = key;
            size++;
        }
        // An existing key keeps its slot; only its value is replaced.
        c[index] = value;
    }

    /** Removes the entry in slot index. */
    public void f(int index) {
        // index must be a used slot, such as a result of findKeyIndex. The removed marker keeps
        // later keys in the same probe chain reachable, and c[index] is left as it was.
        setByte(index, DELETED);
        b[index] = null;
        size--;
    }

    public void clear() {
        // Capacity is kept; old ints stay in c, but each is overwritten when its slot is filled
        // again.
        Arrays.fill(a, 0x8080808080808080L);
        setByte(capacity, SENTINEL);
        Arrays.fill(b, null);
        size = 0;
    }

    private void rehash(int newCapacity) {
        long[] oldMeta = a;
        Object[] oldKeys = b;
        int[] oldValues = c;
        int oldCapacity = capacity;
        init(newCapacity);
        for (int i = 0; i < oldCapacity; i++) {
            // Only used slots (bytes below 0x80) are put again, so growing also drops every
            // removed marker.
            if ((int) (oldMeta[i >> 3] >>> ((i & 7) << 3) & 0xFF) < EMPTY) {
                put(oldValues[i], oldKeys[i]);
            }
        }
    }
}
