/*
 * Holds a single shared raw comparator.
 */
package unnamed;

import java.util.Comparator;

/**
 * Comparator of the natural order, nulls first.
 */
public final class SortingDefaults {
    /**
     * Both arguments are cast to Comparable, so other objects throw ClassCastException;
     * Validator.compareValues does the comparison itself.
     */
    public static final Comparator fallbackComparator = (a, b) -> Validator.compareValues((Comparable) a, (Comparable) b);

    private SortingDefaults() {
    }
}
