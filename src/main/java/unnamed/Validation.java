/*
 * Static checks that reject header names and values containing control or non-ASCII characters.
 * The message names the character code and its index.
 */
package unnamed;

/**
 * Checks of HTTP header names and values; a bad one throws IllegalArgumentException.
 */
public final class Validation {
    private Validation() {
    }

    /** A name must be non-empty printable ASCII without spaces. */
    public static void checkName(String name) {
        // A null name throws NullPointerException here, before any character is checked.
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Space (32) and below, and 127 and above, are rejected. For example, "X Y" fails with
            // char 32 at index 1.
            if (c <= ' ' || c >= 127) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
            }
        }
    }

    /** A value may hold tabs and printable ASCII. */
    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Tab is the only control character allowed, and space passes here, unlike in names.
            if (c != '\t' && (c < ' ' || c >= 127)) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value");
            }
        }
    }
}
