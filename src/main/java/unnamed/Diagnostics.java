/*
 * Sends warnings to logcat under the ComposeRuntime tag instead of throwing.
 */
package unnamed;

import android.util.Log;

/**
 * Logs misuse that the runtime tolerates.
 */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void warn(String message) {
        Log.w("ComposeRuntime", message);
    }
}
