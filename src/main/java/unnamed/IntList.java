/*
 * Fixed-capacity int store with a separate size.
 */
package unnamed;

/** A list of ints: a holds the elements (its length is the capacity) and b the size. */
public class IntList {
    public int[] a;
    public int b;

    public IntList(int capacity) {
        this.a = new int[capacity];
    }

    public final int a(int index) {
        // Checks against size b, not capacity; e.g. capacity 8 and b = 3 reject index 5 with "must
        // be in 0..2".
        if (index < 0 || index >= b) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (b - 1));
        }
        return a[index];
    }
}
