/*
 * Thin static forwarder to CollectionUtils.contains; the private constructor stops instances from
 * being made.
 */
package unnamed;

/**
 * Iterable helpers.
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    public static boolean contains(Iterable items, Object element) {
        return CollectionUtils.contains(items, element);
    }
}
