/*
 * Static helpers that append parts to a builder, and that start a message builder after printing a
 * stack trace.
 */
package unnamed;

/** String building helpers of the toast and log messages. */
public final class TextUtil {
    private TextUtil() {
    }

    /** The builder's text followed by the parts. */
    public static String concat(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            // append(Object) goes through String.valueOf, so a null part adds the text null.
            builder.append(part);
        }
        return builder.toString();
    }

    /** Prints the exception's trace and starts a message with text. */
    public static StringBuilder startBuilder(Exception e, String text) {
        // The trace goes to standard error before the builder is created.
        e.printStackTrace();
        return new StringBuilder(text);
    }
}
