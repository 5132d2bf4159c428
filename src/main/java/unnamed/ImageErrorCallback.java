package unnamed;

import android.util.Log;

import mibeto.MeetingRoomSchedule.fireBase;

/**
 * Download error of one of the three settings pictures (kind 0 background, 1 logo, 2 top header).
 * The picture counts as finished without a file, like a saved one, so the pictures are reported
 * ready (firebase.imagesReady) once the other two have finished as well.
 */
public class ImageErrorCallback implements ResultCallback3 {
    public final fireBase firebase;
    public final boolean[] finished;
    public final boolean[] otherFinished;
    public final boolean[] thirdFinished;
    public final byte kind;

    public ImageErrorCallback(fireBase firebase, boolean[] finished, boolean[] otherFinished, boolean[] thirdFinished, byte kind) {
        this.firebase = firebase;
        this.finished = finished;
        this.otherFinished = otherFinished;
        this.thirdFinished = thirdFinished;
        this.kind = kind;
    }

    @Override
    public void onResult(ThrowableError error) {
        Log.d("volleyLib", "image " + kind + " error: " + error);
        finished[0] = true;
        if (otherFinished[0] && thirdFinished[0]) {
            firebase.imagesReady = true;
        }
    }
}
