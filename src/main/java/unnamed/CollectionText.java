/*
 * Calls CollectionUtils with no prefix, postfix or transform, and 63 as the default mask.
 */
package unnamed;

/**
 * Joins elements with ", ".
 */
public final class CollectionText {
    private CollectionText() {
    }

    public static String joinToString(Iterable items) {
        return CollectionUtils.joinToString(items, ", ", "", "", null, 63);
    }
}
