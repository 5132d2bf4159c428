/*
 * Keeps parallel key and value arrays whose deleted slots are squeezed out lazily, so reading the
 * size or an index first compacts the arrays.
 */
package unnamed;

/**
 * A map from long keys to values in sorted key order. A removed slot keeps the marker SparseArrayMarkers.s and
 * sets a; the arrays are compacted before the size or an index is read.
 */
public class LongSparseArray {
    public long[] b = new long[10];
    public Object[] c = new Object[10];
    public int d;
    /** Set when some slot holds the deleted marker. */
    public boolean a;

    public LongSparseArray(Object unused) {
    }

    private void gc() {
        // Compaction keeps key order: with d = 3 and values [x, marker, y], x and y move to slots
        // 0 and 1, slot 2 is nulled and d becomes 2.
        int o = 0;
        for (int i = 0; i < d; i++) {
            if (c[i] == SparseArrayMarkers.s) continue;
            b[o] = b[i];
            c[o++] = c[i];
        }
        for (int i = o; i < d; i++) c[i] = null;
        d = o;
        a = false;
    }

    /** The number of live entries. */
    public int g() {
        if (a) gc();
        return d;
    }

    /** The value at index (after compaction). */
    public Object h(int index) {
        if (a) gc();
        return c[index];
    }
}
