/*
 * Appends into the caller's builder, so the builder keeps the added text after the string is
 * returned.
 */
package unnamed;

/** Builder helpers: see {@link BooleanLog} for appendAndLog. */
public abstract class StringBuilderUtil extends BooleanLog {
    /** Appends the number and the closing character and returns the text, e.g. "Counter(count=3)". */
    public static String appendWithSuffix(StringBuilder sb, int number, char suffix) {
        return sb.append(number).append(suffix).toString();
    }
}
