/*
 * Replaces a null prefix or postfix with an empty string and passes the rest unchanged to
 * CollectionUtils.joinToString.
 */
package unnamed;

/**
 * Joins elements into one string; the arguments after the separator are the prefix, postfix and
 * transform, null when left at their defaults.
 */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Object transform, int mask) {
        // For example, separator ",", prefix null and postfix ")" join [a, b] into "a,b)".
        return CollectionUtils.joinToString(items, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, transform, mask);
    }
}
