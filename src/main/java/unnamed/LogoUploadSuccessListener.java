/*
 * When a Firebase Storage file download task succeeds, stores the logo path under "filepath2" and
 * sets the shared uploadDone flag. Once both other flags are also set, it calls
 * Admin_Settings.showErrorAndDismiss. The three boolean[] fields are one-element arrays shared
 * with whoever created them, so sibling callbacks can see each other's progress.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import mibeto.MeetingRoomSchedule.Admin_Settings;

import java.io.File;

public final class LogoUploadSuccessListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {

    public final File logoFile;
    public final Admin_Settings settings;
    public final boolean[] firstReady;
    public final boolean[] secondReady;
    public final SharedPreferences.Editor editor;
    public final boolean[] uploadDone;

    public LogoUploadSuccessListener(Admin_Settings settings, SharedPreferences.Editor editor, File logoFile,
                                     boolean[] uploadDone, boolean[] firstReady, boolean[] secondReady) {
        this.settings = settings;
        this.editor = editor;
        this.logoFile = logoFile;
        this.uploadDone = uploadDone;
        this.firstReady = firstReady;
        this.secondReady = secondReady;
    }

    @Override
    public final void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

        StringBuilder sb = new StringBuilder();

        // File.toString gives the path, so a logoFile of /data/logo yields
        // /data/logo/Company_Logo.png.
        String imageFilePath =
                sb.append(logoFile)
                .append("/Company_Logo.png")
                .toString();

        SharedPreferences.Editor editor = this.editor;
        editor.putString("filepath2", imageFilePath);
        editor.apply();
        Log.d("StorageReference", "done");

        this.uploadDone[0] = true;

        // Only the callback that finds both other flags already true triggers the settings call.
        if (firstReady[0] && secondReady[0]) {
            int stage = Admin_Settings.INITIAL_STATE;
            settings.showErrorAndDismiss();
        }
    }
}
