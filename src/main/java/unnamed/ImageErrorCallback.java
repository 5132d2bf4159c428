/*
 * Turns a failed picture download into the shared completion step by passing the three finished
 * flags and the kind to DownloadFailureListener.
 */
package unnamed;

import mibeto.MeetingRoomSchedule.fireBase;

/**
 * Download error of one of the three settings pictures (kind 0 background, 1 logo, 2 top header)
 * of the cloud sync: a DownloadFailureListener, so the pictures are reported ready
 * (firebase.imagesReady) once the other two have finished as well.
 */
public class ImageErrorCallback extends DownloadFailureListener {
    public ImageErrorCallback(fireBase firebase, boolean[] finished, boolean[] otherFinished, boolean[] thirdFinished, byte kind) {
        super(firebase, finished, otherFinished, thirdFinished, kind);
    }

    @Override
    public void onResult(ThrowableError error) {
        // Hands the tag volleyLib and a message with the kind number to the inherited finish.
        finish("volleyLib", "image " + kind + " error: " + error);
    }
}
