/*
 * Formats every message with String.format under Locale.US, so numbers look the same on any
 * device. Debug output hangs on a flag read once, when the class loads.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Log of the request queue, under the tag "Volley". Debug lines appear only when the tag is
 * enabled for VERBOSE (debugEnabled); errors always.
 */
public final class RequestLog {
    private static final String TAG = "Volley";
    /**
     * Public and not final, so the flag can be switched at run time; debug then follows the new
     * value.
     */
    public static boolean debugEnabled = Log.isLoggable(TAG, Log.VERBOSE);

    private RequestLog() {
    }

    public static void debug(String format, Object[] args) {
        if (debugEnabled) {
            Log.d(TAG, String.format(Locale.US, format, args));
        }
    }

    public static void error(String format, Object[] args) {
        Log.e(TAG, String.format(Locale.US, format, args));
    }
}
