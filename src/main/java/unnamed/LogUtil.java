/*
 * Adds to the BooleanLog helpers a debug log of a message joined to a value.
 */
package unnamed;

import android.util.Log;

/** Log helpers of the pop-up timers and the licence check; see {@link BooleanLog}. */
public abstract class LogUtil extends BooleanLog {
    /** Logs message followed by value, under tag. */
    public static void debugConcat(String message, String value, String tag) {
        Log.d(tag, message + value);
    }
}
