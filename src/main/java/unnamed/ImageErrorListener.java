package unnamed;

import android.util.Log;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.LogIn1;

/**
 * Failed image request (0 background, 1 logo, 2 top header): the image counts as finished all
 * the same, so the last of the three still goes on (login screen: main screen; admin settings:
 * downloads finished).
 */
public final class ImageErrorListener implements ResultCallback3 {
    public final Object owner;
    public final boolean[] done, otherA, otherB;
    public final byte kind;

    public ImageErrorListener(Object owner, boolean[] done, boolean[] otherA, boolean[] otherB, byte kind) {
        this.owner = owner;
        this.done = done;
        this.otherA = otherA;
        this.otherB = otherB;
        this.kind = kind;
    }

    @Override
    public void onResult(ThrowableError error) {
        Log.d("volleyLib", "image " + kind + " not loaded: " + error);
        done[0] = true;
        if (!otherA[0] || !otherB[0]) return;
        if (owner instanceof LogIn1) ((LogIn1) owner).goToMainActivity();
        else ((Admin_Settings) owner).onDownloadsFinished();
    }
}
