/*
 * Appendable object list: g appends and, when the backing array is full, grows it to twice the
 * count (at least 16); b(index) reads with a bounds check; j nulls the used slots and resets the
 * count to zero.
 */
package unnamed;

import java.util.Arrays;

/**
 * Growable object list: g adds, b(i) reads, j empties.
 */
public final class p02 extends ReadableObjectList {
    public p02() {
        super(16);
    }

    public final Object b(int index) {
        if (index < 0 || index >= b) {
            throw new IndexOutOfBoundsException("Index " + index + " out of " + b);
        }
        return a[index];
    }

    public final void g(Object element) {
        if (b == a.length) {
            a = Arrays.copyOf(a, Math.max(16, b * 2));
        }
        a[b++] = element;
    }

    public final void j() {
        Arrays.fill(a, 0, b, null);
        b = 0;
    }
}
