package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;

import mibeto.MeetingRoomSchedule.LogIn1;
import mibeto.MeetingRoomSchedule.fireBase;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success of the top header picture transfer. After a download for the login screen (folder in a one-element
 * array) or for the cloud sync (folder), the file's path goes to "topHeaderInfoPicture", this image's flag is
 * set, and whichever of the three images ends last goes on: the login screen opens the main
 * screen, the sync marks the images ready. Made without arguments, it follows an upload and
 * only logs.
 */
public final class HeaderSuccessListener implements OnSuccessListener {
    public final Object owner;
    public final SharedPreferences.Editor editor;
    /** The folder, or a one-element File array holding it. */
    public final Object folder;
    public final boolean[] done, otherA, otherB;

    public HeaderSuccessListener() {
        this(null, null, null, null, null, null);
    }

    public HeaderSuccessListener(Object owner, SharedPreferences.Editor editor, Object folder, boolean[] done, boolean[] otherA, boolean[] otherB) {
        this.owner = owner;
        this.editor = editor;
        this.folder = folder;
        this.done = done;
        this.otherA = otherA;
        this.otherB = otherB;
    }

    @Override
    public void onSuccess(Object snapshot) {
        if (owner == null) {
            Log.d("StorageReference", "Top_Header_Info_Picture.png uploaded");
            return;
        }
        File dir = folder instanceof File[] ? ((File[]) folder)[0] : (File) folder;
        editor.putString("topHeaderInfoPicture", dir + "/Top_Header_Info_Picture.png");
        editor.apply();
        done[0] = true;
        if (!otherA[0] || !otherB[0]) return;
        if (owner instanceof LogIn1) ((LogIn1) owner).goToMainActivity();
        else ((fireBase) owner).imagesReady = true;
    }
}
