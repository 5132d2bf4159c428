/*
 * Appends the stored string for key, or def when absent, to sb (changing the caller's builder) and
 * logs the whole builder text at debug level under tag.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

/** Logs a stored preference: the builder's text followed by the value of key (def when absent). */
public abstract class Helpers {
    public static void logPreference(SharedPreferences prefs, String key, String def, StringBuilder sb, String tag) {
        Log.d(tag, sb.append(prefs.getString(key, def)).toString());
    }
}
