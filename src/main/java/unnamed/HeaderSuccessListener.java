/*
 * Fixes the preference key and file name for BackgroundSuccessListener and passes the other
 * arguments through; the no-argument form passes null for owner, editor, folder and all three flag
 * arrays.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Success of the top header picture transfer: a BackgroundSuccessListener for the path under
 * "topHeaderInfoPicture".
 */
public class HeaderSuccessListener extends BackgroundSuccessListener {
    public HeaderSuccessListener() {
        this(null, null, null, null, null, null);
    }

    public HeaderSuccessListener(Object owner, SharedPreferences.Editor editor, Object folder, boolean[] done, boolean[] otherA, boolean[] otherB) {
        super("topHeaderInfoPicture", "Top_Header_Info_Picture.png", owner, editor, folder, done, otherA, otherB);
    }
}
