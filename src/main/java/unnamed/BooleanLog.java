/*
 * Appends "true" or "false" to the builder, which changes it, then logs the result at debug level.
 */
package unnamed;

import android.util.Log;

/** Logs a builder's text followed by a flag. */
public abstract class BooleanLog {
    public static void appendAndLog(StringBuilder sb, boolean flag, String tag) {
        Log.d(tag, sb.append(flag).toString());
    }
}
