/*
 * Sends text layout warnings to Log.w under one fixed tag.
 */
package unnamed;

import android.util.Log;

/** Warnings of the text layout code. */
public final class TextLogger {
    private TextLogger() {
    }

    public static void warn(String message) {
        Log.w("TextLayout", message);
    }
}
