/*
 * Handles a successful picture download of one kind: writes the bitmap as a PNG under the group's
 * folder, stores the file path in preferences, then sets its own finished flag. The three
 * listeners share one-element flag arrays, so whichever finishes last sees the other two set and
 * tells Admin_Settings.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import mibeto.MeetingRoomSchedule.Admin_Settings;

/**
 * A downloaded image of a room group for the admin settings (0 background, 1 logo, 2 top
 * header): saved as PNG in the app's documents folder under the group, its path stored under
 * the image's preference key, and when the other two images are finished too the settings
 * screen is told.
 */
public final class ImageResponseListener implements LogSink {
    /**
     * FILES and KEYS are indexed by kind and must stay aligned; kind must be 0, 1 or 2, else
     * onResponse throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] FILES = {"Background_Image.png", "Company_Logo.png", "Top_Header_Info_Picture.png"};
    private static final String[] KEYS = {"filepath", "filepath2", "topHeaderInfoPicture"};

    public final Admin_Settings settings;
    public final String group;
    /**
     * One-element arrays shared with the sibling listeners, so a write here is visible to them.
     */
    public final boolean[] done, otherA, otherB;
    public final SharedPreferences.Editor editor;
    public final byte kind;

    public ImageResponseListener(Admin_Settings settings, String group, boolean[] done, boolean[] otherA, boolean[] otherB,
                                 SharedPreferences.Editor editor, byte kind) {
        this.settings = settings;
        this.group = group;
        this.done = done;
        this.otherA = otherA;
        this.otherB = otherB;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        File dir = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                "APP_DATA_Meeting_Room_Schedule" + (group == null || group.isEmpty() ? "" : "/" + group));
        File file = new File(dir, FILES[kind]);
        try {
            savePng(response, dir, file);
            editor.putString(KEYS[kind], file.getAbsolutePath());
            editor.apply();
        } catch (Exception e) {
            Log.d("volleyLib", FILES[kind] + " not saved: " + e);
        }
        done[0] = true;
        // The listener that finishes last is the one that calls onDownloadsFinished.
        if (otherA[0] && otherB[0]) settings.onDownloadsFinished();
    }

    /** Makes dir, then writes bitmap (a Bitmap) to file in it as PNG. */
    static void savePng(Object bitmap, File dir, File file) throws IOException {
        // The result of mkdirs is not checked; if the folder is still missing, the
        // FileOutputStream constructor throws FileNotFoundException.
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // The finally block closes the stream even when the cast to Bitmap or compress throws; PNG
        // is lossless, so quality 100 has no effect.
        try {
            ((Bitmap) bitmap).compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}
