/*
 * Forwards to ExceptionLogger.logException, so callers can record an exception's text without
 * naming that class.
 */
package unnamed;

import android.content.SharedPreferences;

/** Keeps an exception's text in the preferences for the debug dump; see {@link ExceptionLogger}. */
public abstract class ExceptionRecorder {
    public static void record(Exception e, SharedPreferences.Editor editor, String key) {
        ExceptionLogger.logException(e, editor, key);
    }
}
