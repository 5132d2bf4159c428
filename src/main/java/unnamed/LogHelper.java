/*
 * Logging helpers that pass exception logging on to RoomScheduleHelpers and log builder text with
 * an appended value at debug level.
 */
package unnamed;

import android.util.Log;

/** Exception and value logging of the LED, settings and sync code; see {@link BooleanLog}. */
public abstract class LogHelper extends BooleanLog {
    /** Prints the trace of exp and logs message followed by detail. */
    public static void logException(Exception exp, String message, Exception detail, String tag) {
        RoomScheduleHelpers.logExceptionWithTag(exp, message, detail, tag);
    }

    /** Logs the builder's text followed by the exception. */
    public static void logException(Exception e, StringBuilder sb, String tag) {
        RoomScheduleHelpers.logExceptionBuilder(e, sb, tag);
    }

    /** Logs the builder's text followed by value. */
    public static void logAppended(StringBuilder sb, String value, String tag) {
        // The value is appended to the caller's builder itself, so the builder keeps the added
        // text afterwards.
        Log.d(tag, sb.append(value).toString());
    }
}
