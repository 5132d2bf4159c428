/*
 * Keys and values sit at the same index in two arrays. Lookups scan slots 0 to size-1 with
 * ValueUtils.areEqual, so get, put and remove each take linear time. Appends grow both arrays
 * together, and removal shifts later entries down so the indices stay dense.
 */
package unnamed;

import java.util.Arrays;

/**
 * Small map on two parallel arrays, searched linearly: meant for a few dozen entries (running
 * animators, captured views). Entries keep insertion order, so they can be walked by index; size
 * is the number of entries.
 */
public class BaseArrayMap {
    /**
     * Only slots below size hold entries; every slot from size on is null.
     */
    public Object[] keys = new Object[8];
    public Object[] values = new Object[8];
    public int size;

    public BaseArrayMap() {
    }

    /**
     * A capacity of 0 still works, because the first put grows the arrays to 8.
     */
    public BaseArrayMap(int capacity) {
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    /** A copy of other's entries. */
    public BaseArrayMap(BaseArrayMap other) {
        // Gets at least 8 slots: a source of size 3 gets 8, and a source of size 20 gets exactly
        // 20.
        keys = Arrays.copyOf(other.keys, Math.max(other.size, 8));
        values = Arrays.copyOf(other.values, keys.length);
        size = other.size;
    }

    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            if (ValueUtils.areEqual(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public Object get(Object key) {
        int i = indexOfKey(key);
        // A null result does not tell a missing key from a key mapped to null; containsKey does.
        return i >= 0 ? values[i] : null;
    }

    public Object keyAt(int index) {
        return keys[index];
    }

    public Object valueAt(int index) {
        return values[index];
    }

    /** Returns the value key had before, or null. */
    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        // An existing key keeps its position; only its value changes.
        if (i >= 0) {
            Object old = values[i];
            values[i] = value;
            return old;
        }
        if (size == keys.length) {
            // Capacity doubles when full, for example from 8 to 16.
            keys = Arrays.copyOf(keys, Math.max(8, size * 2));
            values = Arrays.copyOf(values, keys.length);
        }
        keys[size] = key;
        values[size++] = value;
        return null;
    }

    public Object remove(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? removeAt(i) : null;
    }

    /** Removes the entry at index and returns its value; later entries move down by one. */
    public Object removeAt(int index) {
        Object old = values[index];
        // Moves size-index-1 entries, so removing the last entry moves nothing.
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        // Clears the freed tail slot, so the removed key and value are no longer held.
        keys[size] = null;
        values[size] = null;
        return old;
    }

    public void clear() {
        // Only the used range is cleared; capacity stays the same.
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }
}
