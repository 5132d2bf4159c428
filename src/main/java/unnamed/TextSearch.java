/*
 * Linear scan for the first character of a text that belongs to a given set, with optional case
 * folding.
 */
package unnamed;

/** Character search in text. */
public final class TextSearch {
    private TextSearch() {
    }

    /** Index of the first character at or after start that is one of chars; -1 when none is. */
    public static int indexOfAny(CharSequence text, char[] chars, int start, boolean ignoreCase) {
        // A negative start is treated as 0, and a start past the end finds nothing, so -1 is
        // returned.
        for (int i = Math.max(start, 0); i < text.length(); i++) {
            char c = text.charAt(i);
            for (char wanted : chars) {
                // Case folding compares the lowercase forms of both characters, so 'A' matches a
                // wanted 'a'.
                if (c == wanted || (ignoreCase && Character.toLowerCase(c) == Character.toLowerCase(wanted))) {
                    return i;
                }
            }
        }
        return -1;
    }
}
