/*
 * Static wrapper over android.util.Log: isEnabled lets a caller skip building a message when the
 * tag is off, while log itself writes regardless of that check.
 */
package unnamed;

import android.util.Log;

/**
 * Debug log of the MIME type registry, written to logcat under the tag "MimeTypes" when that tag
 * is enabled for DEBUG.
 */
public final class MimeLog {
    private static final String TAG = "MimeTypes";

    private MimeLog() {
    }

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
