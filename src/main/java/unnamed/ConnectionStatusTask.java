/*
 * Runnable that shows a short Toast on the owner's activity, with text chosen by kind: 1 gives the
 * queried notice, and any other kind gives the skipped one.
 */
package unnamed;

import android.widget.Toast;

/**
 * Test-build notice of the next-meeting timer on the UI thread: kind 1 when the next meetings were
 * queried, kind 0 when the run was skipped because a query was still signed in.
 */
public class ConnectionStatusTask implements Runnable {
    public final NextMeetingTask owner;
    public final byte kind;

    public ConnectionStatusTask(NextMeetingTask owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Guarded by isNotFinishing; when it returns false, nothing is shown.
        if (owner.activity.isNotFinishing()) {
            Toast.makeText(owner.activity, kind == 1 ? "next meetings queried" : "next meetings query skipped",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
