/*
 * Writes info-level log lines under one tag fixed at construction, each filled from a single
 * argument.
 */
package unnamed;

import android.util.Log;

/**
 * A log with a fixed tag whose messages are format strings with one argument.
 */
public final class FormattedLogger {
    public final String tag;

    public FormattedLogger(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object argument) {
        // The format should use exactly one specifier; String.format throws when the format needs
        // more arguments than the one given.
        Log.i(tag, String.format(format, argument));
    }
}
