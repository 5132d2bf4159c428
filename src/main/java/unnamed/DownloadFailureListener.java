/*
 * Receives a failure from either a task listener or a result callback and logs it under a tag for
 * its source. It then marks this image as finished in a one-element flag array. The other two
 * arrays hold the other images' flags, and the step goes on only when both of them read true. The
 * owner's type picks that step, and any owner that is neither LogIn1 nor fireBase is cast to
 * Admin_Settings.
 */
package unnamed;

import android.util.Log;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.LogIn1;
import mibeto.MeetingRoomSchedule.fireBase;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure of one of the three image downloads (0 background, 1 logo, 2 top header), as a task
 * failure or as a failed image request (onResult): the image counts as finished all the same, so
 * the last of the three still goes on (login screen: main screen; admin settings: downloads
 * finished; cloud sync: images ready).
 */
public class DownloadFailureListener implements OnFailureListener, ResultCallback3 {
    public final Object owner;
    public final boolean[] done, otherA, otherB;
    public final byte kind;

    public DownloadFailureListener(Object owner, boolean[] done, boolean[] otherA, boolean[] otherB, byte kind) {
        this.owner = owner;
        this.done = done;
        this.otherA = otherA;
        this.otherB = otherB;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        finish("StorageReference", "image " + kind + ": " + e);
    }

    @Override
    public void onResult(ThrowableError error) {
        finish("volleyLib", "image " + kind + " not loaded: " + error);
    }

    /** Logs message, marks this image finished and goes on if the other two are finished too. */
    void finish(String tag, String message) {
        Log.d(tag, message);
        done[0] = true;
        // Returning early while either other image is pending means only the last to finish goes
        // on; for example, with background and logo done, the header's failure is the one that
        // proceeds.
        if (!otherA[0] || !otherB[0]) return;
        if (owner instanceof LogIn1) ((LogIn1) owner).goToMainActivity();
        else if (owner instanceof fireBase) ((fireBase) owner).imagesReady = true;
        else ((Admin_Settings) owner).onDownloadsFinished();
    }
}
