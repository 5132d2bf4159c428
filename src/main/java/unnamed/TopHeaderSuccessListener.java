/*
 * A HeaderSuccessListener for the top header image, with all of its behaviour inherited and no
 * state of its own.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.File;

import mibeto.MeetingRoomSchedule.Admin_Settings;

/**
 * Success of the top header picture download for the admin settings: a HeaderSuccessListener
 * that tells the settings screen when the other two images are done as well.
 */
public final class TopHeaderSuccessListener extends HeaderSuccessListener {
    public TopHeaderSuccessListener(Admin_Settings settings, SharedPreferences.Editor editor, File folder,
                                    boolean[] done, boolean[] otherA, boolean[] otherB) {
        // Hands every argument to HeaderSuccessListener unchanged and in the same order; done is
        // this image's flag, otherA and otherB the other two.
        super(settings, editor, folder, done, otherA, otherB);
    }
}
