/*
 * Finishes the LogIn1 screen's look-up on the UI thread: the progress dialog is dismissed for
 * every kind, and kind 1 also shows a long toast.
 */
package unnamed;

import android.widget.Toast;

import mibeto.MeetingRoomSchedule.LogIn1;
import mibeto.MeetingRoomSchedule.OD.R;

/**
 * Outcome, on the UI thread, of the intro screen's look-up of an earlier configuration of this
 * device (the owner's target is the LogIn1 screen). Kind 0: there is none, so the progress is
 * closed and the intro screen stays. Kind 1: the read failed, which is shown as a connection
 * failure.
 */
public class ListenerRunnable implements Runnable {
    public final FirebaseListener owner;
    public final byte kind;

    public ListenerRunnable(FirebaseListener owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        LogIn1 screen = (LogIn1) owner.target;
        // The null and showing checks let this run when the dialog was never created or is already
        // closed.
        if (screen.progressDialog != null && screen.progressDialog.isShowing()) {
            screen.progressDialog.dismiss();
        }
        // Only kind 1 shows the failure toast; every other kind just closes the progress.
        if (kind == 1) {
            Toast.makeText(screen, screen.getString(R.string.ConnInternetFail), Toast.LENGTH_LONG).show();
        }
    }
}
