/*
 * Tokenizes source from position up to length, skipping white space before each token and moving
 * position past whatever it returns. Tokens pushed back onto items come out last-in, first-out
 * before any scanning resumes.
 */
package unnamed;

import java.util.Vector;

/**
 * Splits one line of a .mime.types file into tokens: "=" alone, a double-quoted string (without
 * its quotes, backslash escapes undone), or a run of characters up to white space or "=". The
 * caller sets source and length (and an empty items stack, from which pushed-back tokens are
 * taken first).
 */
public final class MimeTokenizer {
    public Vector items;
    public int position;
    public String source;
    public int length;

    /**
     * Skips leading white space as a side effect, so next can start right at a token character.
     */
    public boolean hasNext() {
        if (items != null && !items.isEmpty()) {
            return true;
        }
        while (position < length && Character.isWhitespace(source.charAt(position))) {
            position++;
        }
        return position < length;
    }

    /** The next token; call only after hasNext gave true. */
    public String next() {
        if (items != null && !items.isEmpty()) {
            return (String) items.remove(items.size() - 1);
        }
        // Called only to skip white space; its result is not used.
        hasNext();
        char c = source.charAt(position);
        if (c == '=') {
            position++;
            return "=";
        }
        StringBuilder token = new StringBuilder();
        if (c == '"') {
            // A backslash makes the next char literal, so an escaped quote stays inside the token;
            // a backslash at the very end of the line is kept as is.
            for (position++; position < length && source.charAt(position) != '"'; position++) {
                char q = source.charAt(position);
                token.append(q == '\\' && position + 1 < length ? source.charAt(++position) : q);
            }
            // Steps past the closing quote; with an unclosed string, position ends at length + 1,
            // which hasNext still treats as the end.
            position++;
            return token.toString();
        }
        // An unquoted token stops before '=', so a=b yields the tokens a, = and b.
        while (position < length && source.charAt(position) != '=' && !Character.isWhitespace(source.charAt(position))) {
            token.append(source.charAt(position++));
        }
        return token.toString();
    }
}
