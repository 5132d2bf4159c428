package unnamed;

import android.content.SharedPreferences;

import java.io.File;

import mibeto.MeetingRoomSchedule.Admin_Settings;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success of the top header picture download for the admin settings: the file's path goes to
 * "topHeaderInfoPicture", this image's flag is set, and when the other two images are done as
 * well the settings screen is told.
 */
public final class TopHeaderSuccessListener implements OnSuccessListener {
    public final Admin_Settings settings;
    public final SharedPreferences.Editor editor;
    public final File folder;
    public final boolean[] done, otherA, otherB;

    public TopHeaderSuccessListener(Admin_Settings settings, SharedPreferences.Editor editor, File folder,
                                    boolean[] done, boolean[] otherA, boolean[] otherB) {
        this.settings = settings;
        this.editor = editor;
        this.folder = folder;
        this.done = done;
        this.otherA = otherA;
        this.otherB = otherB;
    }

    @Override
    public void onSuccess(Object snapshot) {
        editor.putString("topHeaderInfoPicture", folder + "/Top_Header_Info_Picture.png");
        editor.apply();
        done[0] = true;
        if (otherA[0] && otherB[0]) settings.onDownloadsFinished();
    }
}
