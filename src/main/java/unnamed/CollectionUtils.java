/*
 * Joins elements into text, builds ordered read-only sets, tests membership, and concatenates
 * through ListUtils.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Joins the elements' strings with separator between prefix and postfix. transform must be null
     * (elements are shown by toString); mask is the bit set of arguments left at their defaults.
     */
    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Object transform, int mask) {
        // transform and mask are never read here; the output is only prefix, elements, separators
        // and postfix.
        StringBuilder text = new StringBuilder(prefix);
        int count = 0;
        for (Object item : items) {
            // The separator goes before every element except the first: [1, 2] with ", " between
            // "[" and "]" gives "[1, 2]", and an empty iterable gives prefix plus postfix.
            if (count++ > 0) {
                text.append(separator);
            }
            // StringBuilder.append(Object) writes "null" for a null element.
            text.append(item);
        }
        return text.append(postfix).toString();
    }

    public static Set setOf(Object[] elements) {
        // A duplicate keeps its first position, and the result cannot be modified.
        return Collections.unmodifiableSet(new LinkedHashSet(Arrays.asList(elements)));
    }

    public static boolean contains(Iterable items, Object element) {
        // A Collection answers through its own contains, which may use its own equality rule;
        // other iterables are walked with ValueUtils.areEqual up to the first match.
        if (items instanceof Collection) {
            return ((Collection) items).contains(element);
        }
        for (Object item : items) {
            if (ValueUtils.areEqual(item, element)) {
                return true;
            }
        }
        return false;
    }

    public static List plus(Collection collection, Iterable other) {
        return ListUtils.plus(collection, other);
    }
}
