/*
 * Three static helpers sharing the ComposeRuntime log tag: reportError always throws
 * IllegalStateException with the message unchanged, while error and warn write it to Logcat at
 * their levels and return.
 */
package unnamed;

import android.util.Log;

/**
 * Error reporting of the composition runtime: reportError throws, error and warn only log.
 */
public final class CompositionErrorReporter {
    private static final String TAG = "ComposeRuntime";

    private CompositionErrorReporter() {
    }

    /** Throws: the caller found an inconsistent state and cannot go on. */
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
