/*
 * Keeps SparseEntry objects keyed by int in a SparseArray, and creates and stores an empty entry
 * the first time a key is requested. sparseEntries must be assigned before getOrCreate is called,
 * since it is used without a null check.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseStore
{
    public SparseArray sparseEntries;
    public int count;

    public final SparseEntry getOrCreate(final int n)
    {
        final SparseArray sparseEntries = this.sparseEntries;
        SparseEntry value;
        if ((value = (SparseEntry)sparseEntries.get(n)) == null) {
            value = new SparseEntry();
            sparseEntries.put(n, (Object)value);
        }
        return value;
    }
}
