/*
 * Exposes two constructors of the platform long-keyed sparse array, one sized by the caller and
 * one with the default capacity.
 */
package unnamed;

import android.util.LongSparseArray;

/**
 * A map from long keys to values, kept sorted by key.
 */
public class LongKeyedArray extends LongSparseArray {
    public LongKeyedArray(int initialCapacity) {
        super(initialCapacity);
    }

    /** Default capacity (10); the argument is an unused marker. */
    public LongKeyedArray(Object unused) {
        super();
    }
}
