/*
 * Static helpers that print an exception and either write it to the debug log or keep its text in
 * preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

/** Exception logging of the LED, sync and pop-up code. */
public abstract class ExceptionLogger {
    /** Prints the trace and logs message followed by the exception. */
    public static void log(Exception e, String message, String tag) {
        e.printStackTrace();
        // Logged at debug level with the exception's text directly after message, so message needs
        // its own trailing space.
        Log.d(tag, message + e);
    }

    /** Prints the trace of e and logs message followed by detail. */
    public static void log(Exception e, String message, Exception detail, String tag) {
        RoomScheduleHelpers.logExceptionWithTag(e, message, detail, tag);
    }

    /** Logs the builder's text followed by the exception. */
    public static void log(Exception e, StringBuilder sb, String tag) {
        RoomScheduleHelpers.logExceptionBuilder(e, sb, tag);
    }

    /** Keeps the exception text in the preferences under key, for the debug dump. */
    public static void logException(Exception e, SharedPreferences.Editor editor, String key) {
        // apply() writes asynchronously and replaces any earlier text under key, so only the last
        // exception per key is kept.
        editor.putString(key, e.toString()).apply();
    }
}
