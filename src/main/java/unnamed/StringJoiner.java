/*
 * Each helper joins its arguments in order using Java string conversion, so null becomes "null".
 * start returns a builder for further appends: start("key", "=") followed by append("1") gives
 * "key=1".
 */
package unnamed;

/** Small string-building helpers for labels, keys and log lines. */
public final class StringJoiner {
    private StringJoiner() {
    }

    /** a + separator + b. */
    public static String join(String a, String separator, String b) {
        return a + separator + b;
    }

    /** Same as {@link #join}. */
    public static String concat(String a, String separator, String b) {
        return a + separator + b;
    }

    /** Same as {@link #join}. */
    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /** A builder holding a + separator, for the caller to append to. */
    public static StringBuilder start(String a, String separator) {
        return new StringBuilder().append(a).append(separator);
    }
}
