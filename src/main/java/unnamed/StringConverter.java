/*
 * Three independent static helpers; unquote and unescape pass null through, while valueOf turns
 * null into "".
 */
package unnamed;

/**
 * String helpers for calendar text: null-safe conversion, quote removal and the backslash
 * escaping of TEXT values.
 */
public final class StringConverter {
    private StringConverter() {
    }

    /** Gives "" for null, else the object's toString. */
    public static String valueOf(Object o) {
        return o == null ? "" : o.toString();
    }

    /** Removes one pair of surrounding double quotes, if present. */
    public static String unquote(String s) {
        // The length check leaves a lone quote unchanged, and only the outer pair is removed, so
        // "a"b" becomes a"b.
        if (s != null && s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }

    /** Undoes TEXT escaping: \n or \N becomes a line break, \\ \; \, and \: lose the backslash. */
    public static String unescape(String s) {
        // Text without a backslash is returned as the same object, with no copy made.
        if (s == null || s.indexOf('\\') < 0) {
            return s;
        }
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                // Any escaped character is kept as itself, not just the listed ones, and a
                // trailing lone backslash stays. Example: a\,b\nc becomes a,b then a line break
                // then c.
                b.append(n == 'n' || n == 'N' ? '\n' : n);
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }
}
