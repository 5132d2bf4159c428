/*
 * When the task succeeds, stores the background image path in preferences, sets the downloaded
 * flag, and marks the fireBase images ready once all three shared flags are true.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import mibeto.MeetingRoomSchedule.fireBase;

import java.io.File;

public final class UploadSuccessListener implements OnSuccessListener {
    public final fireBase database;
    public final SharedPreferences.Editor editor;
    public final File dir;
    /**
     * Single-element arrays act as mutable flags shared with any other holder of the same arrays;
     * this listener writes only downloaded.
     */
    public final boolean[] downloaded;
    public final boolean[] configured;
    public final boolean[] finished;

    public UploadSuccessListener(fireBase database, SharedPreferences.Editor editor, File dir, boolean[] downloaded, boolean[] configured, boolean[] finished) {
        super();
        this.database = database;
        this.editor = editor;
        this.dir = dir;
        this.downloaded = downloaded;
        this.configured = configured;
        this.finished = finished;
    }

    public final void onSuccess(Object result) {

        // The path is built from dir and a fixed file name; the result object passed in is
        // ignored.
        this.editor.putString("filepath", dir + "/" + "Background_Image" + ".png");
        editor.apply();
        Log.d("StorageReference", "done");

        downloaded[0] = true;
        // imagesReady is set only if configured and finished are already true; otherwise only the
        // downloaded flag changes.
        if (configured[0] && finished[0]) {
            database.imagesReady = true;
        }
    }
}
