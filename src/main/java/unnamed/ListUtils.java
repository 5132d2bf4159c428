/*
 * Static list helpers for sizing, sorting into a fresh list, end access and concatenation, each
 * leaving its inputs unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * List helpers.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** The size of a collection, or 10 for any other iterable. */
    public static int sizeOrDefault(Object iterable) {
        // Non-collection iterables are not walked: 10 is returned whatever their length, and null
        // also gives 10 since instanceof fails on null.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    public static List sortedBy(Iterable items, Comparator comparator) {
        ArrayList sorted = new ArrayList();
        for (Object item : items) {
            sorted.add(item);
        }
        // Collections.sort is stable, so items that compare equal keep their order from items; a
        // null comparator sorts by natural order.
        Collections.sort(sorted, comparator);
        return sorted;
    }

    public static Object first(List list) {
        // An empty list throws NoSuchElementException instead of the IndexOutOfBoundsException get
        // would give.
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static Object lastOrNull(List list) {
        // Returns null both for an empty list and for a list whose last element is null.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** A new list of the collection's elements followed by those of other. */
    public static List plus(Collection collection, Iterable other) {
        // Copying the collection first keeps both arguments unchanged; for example [1, 2] plus [3]
        // gives a new [1, 2, 3].
        ArrayList result = new ArrayList(collection);
        for (Object item : other) {
            result.add(item);
        }
        return result;
    }
}
