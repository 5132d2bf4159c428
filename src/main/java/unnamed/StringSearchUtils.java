/*
 * Thin wrappers over String methods: indexOf and V follow String.indexOf, so a negative start
 * counts as 0 and a start past the end gives -1.
 */
package unnamed;

/**
 * String search helpers.
 */
public final class StringSearchUtils {
    private StringSearchUtils() {
    }

    public static boolean isBlank(String text) {
        // trim strips every character up to the space character, so whitespace such as tabs counts
        // as blank; a null text throws NullPointerException.
        return text.trim().isEmpty();
    }

    /** Index of c in text at or after start, or -1; mask marks defaulted arguments. */
    public static int indexOf(CharSequence text, char c, int start, int mask) {
        return text.toString().indexOf(c, start);
    }

    public static int V(String text, char c, int start, int mask) {
        return text.indexOf(c, start);
    }

    /** Whether text contains c. */
    public static boolean S(String text, char c) {
        return text.indexOf(c) >= 0;
    }

    public static boolean contains(String text, String other) {
        return text.contains(other);
    }
}
