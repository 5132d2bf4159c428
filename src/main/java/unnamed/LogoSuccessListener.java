/*
 * Binds the shared background transfer listener to the logo's preference key and file name.
 */
package unnamed;

import android.content.SharedPreferences;

/** Success of the company logo transfer: a BackgroundSuccessListener for the path under "filepath2". */
public class LogoSuccessListener extends BackgroundSuccessListener {
    public LogoSuccessListener() {
        // The no-argument form passes null for every owner, editor, folder and flag array.
        this(null, null, null, null, null, null);
    }

    public LogoSuccessListener(Object owner, SharedPreferences.Editor editor, Object folder, boolean[] done, boolean[] otherA, boolean[] otherB) {
        super("filepath2", "Company_Logo.png", owner, editor, folder, done, otherA, otherB);
    }
}
