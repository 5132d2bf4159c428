/*
 * Wraps Collections.sort for in-place sorting.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * List helpers.
 */
public final class Lists {
    private Lists() {
    }

    /** Sorts the list in place with the comparator (stable). */
    public static void sort(List list, Comparator comparator) {
        // Lists of zero or one element are left untouched, so they need not support modification.
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
