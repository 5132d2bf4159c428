/*
 * Keeps a small immutable map in one flat array, with keys at even indexes and each value right
 * after its key, searched linearly with ValueUtils.areEqual. dataSize equals the array length, so
 * every slot is in use.
 */
package unnamed;

/**
 * Node of a persistent map: buffer holds keys and values in turn (dataSize slots in use). put and
 * remove give new nodes and leave this one unchanged.
 */
public final class Storage {
    public static final Storage EMPTY = new Storage(new Object[0]);
    public final Object[] buffer;
    public final int dataSize;

    public Storage(Object[] buffer) {
        this.buffer = buffer;
        this.dataSize = buffer.length;
    }

    private int indexOf(Object key) {
        for (int i = 0; i < dataSize; i += 2) {
            if (ValueUtils.areEqual(buffer[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public Object get(Object key) {
        int i = indexOf(key);
        // null means either that the key is missing or that it maps to null.
        return i < 0 ? null : buffer[i + 1];
    }

    public Storage put(Object key, Object value) {
        int i = indexOf(key);
        // A new key grows the copy by two slots: [k1, v1] with put(k2, v2) gives length 4, with k2
        // at 2 and v2 at 3. An existing key keeps its slot and only its value changes.
        Object[] copy = java.util.Arrays.copyOf(buffer, i < 0 ? dataSize + 2 : dataSize);
        if (i < 0) {
            i = dataSize;
            copy[i] = key;
        }
        copy[i + 1] = value;
        return new Storage(copy);
    }

    public Storage remove(Object key) {
        int i = indexOf(key);
        if (i < 0) {
            // Removing an absent key returns this same node without copying.
            return this;
        }
        Object[] copy = new Object[dataSize - 2];
        System.arraycopy(buffer, 0, copy, 0, i);
        // Shifts the later pairs down by two: removing k1 from [k1, v1, k2, v2] copies nothing
        // before index 0, then copies [k2, v2] to the start.
        System.arraycopy(buffer, i + 2, copy, i, dataSize - i - 2);
        return new Storage(copy);
    }
}
