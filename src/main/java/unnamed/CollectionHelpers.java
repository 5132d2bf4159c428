/*
 * Wraps a few collection builders and forwards the arity check to TypeChecks.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Small collection builders and the function arity check used before a cast.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static void checkArity(int arity, Object function) {
        TypeChecks.checkFunctionArity(arity, function);
    }

    /** Read-only set of the given elements, in order. */
    public static Set setOf(Object[] elements) {
        // A duplicate is kept once, at its first position, and the set is copied from the array,
        // so later changes to the array do not show in it.
        return Collections.unmodifiableSet(new LinkedHashSet(java.util.Arrays.asList(elements)));
    }

    /** Read-only list of one element. */
    public static List listOf(Object element) {
        // Returns an immutable list holding exactly one element, null included.
        return Collections.singletonList(element);
    }
}
