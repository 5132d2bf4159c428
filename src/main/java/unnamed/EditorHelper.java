/*
 * Writes two string preferences through one editor and applies them together, so both reach the
 * in-memory preferences in the same step.
 */
package unnamed;

import android.content.SharedPreferences;

/** Puts two string preferences in one call and applies the editor (callers end their edits with it). */
public abstract class EditorHelper {
    public static void putStrings(SharedPreferences.Editor editor, String key1, String value1, String key2, String value2) {
        editor.putString(key1, value1).putString(key2, value2).apply();
    }
}
