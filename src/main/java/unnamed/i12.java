/*
 * b grows a full array to the larger of 16 slots and twice the count, so a full 10-slot array
 * becomes 20 and an empty one 16. g nulls the used slots.
 */
package unnamed;

import java.util.Arrays;

/**
 * Growable array of objects: a holds the content, c the count; b adds, g empties.
 */
public class i12 {
    public Object[] a;
    public int c;

    public i12(Object[] content) {
        this.a = content;
    }

    public final boolean b(Object element) {
        if (c == a.length) {
            a = Arrays.copyOf(a, Math.max(16, c * 2));
        }
        a[c++] = element;
        return true;
    }

    public final void g() {
        Arrays.fill(a, 0, c, null);
        c = 0;
    }
}
