/*
 * Appends one element to a copy of a collection, leaving the source unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers.
 */
public final class CollectionsExt {
    private CollectionsExt() {
    }

    /** A new list of the collection's elements followed by element. */
    public static List plus(Collection collection, Object element) {
        // Sized for every element plus the new one, so the list does not grow while it is filled.
        ArrayList result = new ArrayList(collection.size() + 1);
        result.addAll(collection);
        result.add(element);
        return result;
    }
}
