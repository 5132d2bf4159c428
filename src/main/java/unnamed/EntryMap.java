/*
 * Map on parallel key and value arrays kept in insertion order; every operation finds keys by a
 * linear scan through indexOfKey.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/**
 * Small map on two parallel arrays, searched linearly: meant for a handful of entries, such as
 * running animators. size is the number of entries.
 */
public final class EntryMap extends AbstractMap {
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int size;

    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            // Keys are matched with ValueUtils.areEqual rather than by hashing, so the cost grows
            // with size.
            if (ValueUtils.areEqual(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? values[i] : null;
    }

    @Override
    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        // An existing key keeps its position; only its value changes.
        if (i >= 0) {
            Object old = values[i];
            values[i] = value;
            return old;
        }
        // Full arrays double in size. Starting at 4, the fifth new key grows both arrays to 8.
        if (size == keys.length) {
            keys = java.util.Arrays.copyOf(keys, size * 2);
            values = java.util.Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size++] = value;
        return null;
    }

    @Override
    public Object remove(Object key) {
        int i = indexOfKey(key);
        // Null is returned both for a missing key and for a key whose value is null.
        return i >= 0 ? removeAt(i) : null;
    }

    /** Removes the entry at index; later entries move down by one. */
    public Object removeAt(int index) {
        Object old = values[index];
        // Moves the size - index - 1 trailing entries left. Example: for keys [a, b, c],
        // removeAt(0) copies two, leaving [b, c] and size 2.
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        // Clearing the freed slot drops the map's reference to the removed key and value.
        keys[size] = null;
        values[size] = null;
        return old;
    }

    @Override
    public Set entrySet() {
        return new EntrySet(this);
    }
}
