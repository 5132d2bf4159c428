/*
 * Writes at error level, with the exception's text appended to message and its stack trace
 * attached.
 */
package unnamed;

import android.util.Log;

/** Logs a caught exception under a tag. */
public final class ErrorLog {
    private ErrorLog() {
    }

    /** Logs message + exception at error level under tag. */
    public static void log(Exception e, String message, String tag) {
        Log.e(tag, message + e, e);
    }
}
