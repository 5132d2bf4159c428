/*
 * Static string helpers: concatenation of a fixed number of parts, and one debug log line.
 */
package unnamed;

import android.util.Log;

/** String joining helpers. */
public abstract class TextHelpers {
    public static String concat(String a, String b, String c) {
        // Java string concatenation turns a null part into the text null rather than throwing.
        return a + b + c;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String concatThree(String a, String b, String c) {
        // Delegates to the three-part concat, so both give the same result.
        return concat(a, b, c);
    }

    /** Logs message followed by value, under tag. */
    public static void logJoined(String message, String value, String tag) {
        // message and value are joined with no separator between them.
        Log.d(tag, message + value);
    }
}
