/*
 * Two parallel lists keep each key and its value at the same index. Every lookup is a linear
 * equals scan, so its cost grows with the number of entries.
 */
package unnamed;

import java.util.ArrayList;

/** A small array-backed map: keys and values in insertion order, found by equality. */
public class SimpleArrayMap {
    private final ArrayList<Object> keys;
    private final ArrayList<Object> values;

    public SimpleArrayMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    /** Index of key, or -1. */
    public int e(Object key) {
        // indexOf compares with equals and also matches a null key.
        return keys.indexOf(key);
    }

    public Object get(Object key) {
        int i = e(key);
        return i < 0 ? null : values.get(i);
    }

    public Object put(Object key, Object value) {
        int i = e(key);
        // An existing key keeps its position, and set returns the value it replaced.
        if (i >= 0) return values.set(i, value);
        keys.add(key);
        values.add(value);
        // Returns null for a new key, the same as for a key whose old value was null.
        return null;
    }

    /** The value at index. */
    public Object j(int index) {
        return values.get(index);
    }

    /** Removes the entry at index and returns its value. */
    public Object h(int index) {
        // Both lists shift left, so every later index drops by one.
        keys.remove(index);
        return values.remove(index);
    }

    public Object remove(Object key) {
        int i = e(key);
        return i < 0 ? null : h(i);
    }
}
