/*
 * Completion handler shared by three parallel image downloads. Each download records its saved
 * path, sets its own flag, and checks the other two flags, so only the download that finishes last
 * triggers the owner's next step. The three flags are one-element boolean arrays shared between
 * the listeners. The owner's runtime type picks the follow-up.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.LogIn1;
import mibeto.MeetingRoomSchedule.fireBase;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success of the background image transfer. After a download for the login screen (folder in a one-element
 * array), the cloud sync (folder) or the admin settings (folder), the file's path goes to "filepath", this
 * image's flag is set, and whichever of the three images ends last goes on: the login screen opens the main
 * screen, the sync marks the images ready, the settings screen is told. Made without arguments, it follows
 * an upload and only logs. The logo and top header listeners are the same with their own key and file.
 */
public class BackgroundSuccessListener implements OnSuccessListener {
    public final Object owner;
    public final SharedPreferences.Editor editor;
    /** The folder, or a one-element File array holding it. */
    public final Object folder;
    /**
     * One-element arrays, so the three listeners can set and read each other's flags.
     */
    public final boolean[] done, otherA, otherB;
    /** The preference that takes the path, and the image's file name. */
    private final String key, fileName;

    public BackgroundSuccessListener() {
        this(null, null, null, null, null, null);
    }

    public BackgroundSuccessListener(Object owner, SharedPreferences.Editor editor, Object folder, boolean[] done, boolean[] otherA, boolean[] otherB) {
        this("filepath", "Background_Image.png", owner, editor, folder, done, otherA, otherB);
    }

    /**
     * Package-private full constructor; the public ones fix key and file name to the background
     * image's values.
     */
    BackgroundSuccessListener(String key, String fileName, Object owner, SharedPreferences.Editor editor, Object folder,
                              boolean[] done, boolean[] otherA, boolean[] otherB) {
        this.key = key;
        this.fileName = fileName;
        this.owner = owner;
        this.editor = editor;
        this.folder = folder;
        this.done = done;
        this.otherA = otherA;
        this.otherB = otherB;
    }

    @Override
    public void onSuccess(Object snapshot) {
        // A null owner marks the upload case. Editor, folder and flags are all null then, so
        // returning here keeps them from being used.
        if (owner == null) {
            Log.d("StorageReference", fileName + " uploaded");
            return;
        }
        // When folder is a File[], element 0 is read, so that array must hold the folder by the
        // time the download succeeds.
        File dir = folder instanceof File[] ? ((File[]) folder)[0] : (File) folder;
        // The path is the folder, a slash, then the file name; for example, folder /data/x gives
        // /data/x/Background_Image.png.
        editor.putString(key, dir + "/" + fileName);
        editor.apply();
        done[0] = true;
        // The own flag is set first, so the listener that finishes last sees all three flags true
        // and goes on; the earlier ones stop here.
        if (!otherA[0] || !otherB[0]) return;
        // Any owner that is neither LogIn1 nor Admin_Settings is cast to fireBase.
        if (owner instanceof LogIn1) ((LogIn1) owner).goToMainActivity();
        else if (owner instanceof Admin_Settings) ((Admin_Settings) owner).onDownloadsFinished();
        else ((fireBase) owner).imagesReady = true;
    }
}
