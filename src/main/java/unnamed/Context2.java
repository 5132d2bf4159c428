package unnamed;

import android.util.LongSparseArray;

/**
 * A map from long keys to values, kept sorted by key.
 */
public class Context2 extends LongSparseArray {
    public Context2(int initialCapacity) {
        super(initialCapacity);
    }

    /** Default capacity (10); the argument is an unused marker. */
    public Context2(Object unused) {
        super();
    }
}
