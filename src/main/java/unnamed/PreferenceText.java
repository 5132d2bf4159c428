/*
 * Static pass-through: all arguments go unchanged, in the same order, to AppHelpers.appendPref.
 */
package unnamed;

import android.content.SharedPreferences;

/** Appends a stored preference (def when absent) and then suffix to a report builder. */
public abstract class PreferenceText {
    public static void appendString(SharedPreferences prefs, String key, String def, StringBuilder sb, String suffix) {
        AppHelpers.appendPref(prefs, key, def, sb, suffix);
    }
}
