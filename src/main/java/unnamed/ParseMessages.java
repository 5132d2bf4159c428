/*
 * Formats parse warnings through a single shared instance.
 */
package unnamed;

import java.util.Arrays;

/**
 * Texts of parse warnings by code. Code 1 carries its whole text as its only argument; other
 * codes give the code with their arguments.
 */
public final class ParseMessages {
    public static final ParseMessages INSTANCE = new ParseMessages();

    private ParseMessages() {
    }

    public String getParseMessage(Integer code, Object[] args) {
        // Code 1 with args {"x"} gives "x". Code 2 with args {"a", 3} gives "Parse problem 2: [a,
        // 3]". A null code prints as "null".
        if (code != null && code == 1 && args != null && args.length == 1) {
            return String.valueOf(args[0]);
        }
        return "Parse problem " + code + (args == null || args.length == 0 ? "" : ": " + Arrays.toString(args));
    }
}
