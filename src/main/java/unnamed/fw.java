/*
 * A static concatenation helper. The result is a new ArrayList that starts with first's elements,
 * and second's elements are appended in iteration order; neither input is changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Collection helpers. */
public final class fw {
    private fw() {
    }

    /** A new list with the elements of first followed by those of second. */
    public static List i0(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        for (Object element : second) {
            result.add(element);
        }
        return result;
    }
}
