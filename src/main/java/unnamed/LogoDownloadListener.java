/*
 * Finishes the logo download step of the start screen: on success it records where the logo file
 * lives, dismisses any progress dialog and replaces the start screen with the room screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.StartScreen;

import java.io.File;

/**
 * The company logo of a side-loaded edition has been downloaded into dir: its path is stored as
 * the logo ("filepath2"), and the start screen closes its progress dialog and opens the room
 * screen.
 */
public class LogoDownloadListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    public final StartScreen screen;
    public final SharedPreferences.Editor editor;
    public final File dir;

    public LogoDownloadListener(StartScreen screen, SharedPreferences.Editor editor, File dir) {
        this.screen = screen;
        this.editor = editor;
        this.dir = dir;
    }

    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot snapshot) {
        // The path is built from dir and the fixed file name rather than read from the snapshot,
        // so the download must have targeted that same file; apply writes to disk in the
        // background but updates the preferences in memory at once.
        editor.putString("filepath2", new File(dir, "Company_Logo.png").getAbsolutePath()).apply();
        Log.d("StorageReference", "company logo downloaded");
        Dialog progress = screen.progressDialog;
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        Intent intent = new Intent(screen.getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        screen.startActivity(intent);
        // Finishing the start screen keeps Back from returning to it.
        screen.finish();
    }
}
