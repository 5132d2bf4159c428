/*
 * Wraps android.util.Log: each call builds the prefixed tag, checks isLoggable for the level, and
 * only then formats and writes.
 */
package unnamed;

import android.util.Log;

/**
 * Logging of the transport runtime; every tag gets the prefix "TRuntime.".
 */
public final class TransportLogger {
    private TransportLogger() {
    }

    public static String tagFor(String tag) {
        // Example: "Uploader" becomes "TRuntime.Uploader".
        return "TRuntime." + tag;
    }

    /** Logs format with its one argument at debug level, when that level is loggable for tag. */
    public static void logFormatted(String tag, String format, Object arg) {
        String fullTag = tagFor(tag);
        // The check comes first, so String.format runs only when the message will actually be
        // logged.
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    public static void logError(Exception e, String tag, String message) {
        String fullTag = tagFor(tag);
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, e);
        }
    }
}
