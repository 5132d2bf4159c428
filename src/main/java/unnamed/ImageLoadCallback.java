/*
 * Reports a failed picture upload both to the log and to the admin on screen.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.Admin_Settings;

/**
 * Failure of an image upload from the admin settings (kind 0 background image, 1 company logo,
 * 2 top header picture): logged and shown to the admin as a toast.
 */
public final class ImageLoadCallback implements ResultCallback3 {
    public final Admin_Settings settings;
    public final byte kind;

    public ImageLoadCallback(Admin_Settings settings, byte kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void onResult(ThrowableError error) {
        // Any kind other than 0 or 1 is named the top header picture.
        String image = kind == 0 ? "Background image" : kind == 1 ? "Company logo" : "Top header picture";
        Log.d("volleyLib", image + " upload failed: " + error);
        // settings serves as the toast's Context; the long toast repeats the logged message for
        // the admin.
        Toast.makeText(settings, image + " upload failed: " + error, Toast.LENGTH_LONG).show();
    }
}
