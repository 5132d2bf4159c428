/*
 * Shows the short toast NOTES[kind], so kind must be 0 to 4; any other value throws
 * ArrayIndexOutOfBoundsException in run.
 */
package unnamed;

import android.widget.Toast;

import mibeto.MeetingRoomSchedule.Conn_frag_google;

/**
 * Test-build notices of the Google sign-in steps, shown on the UI thread: 0 sign-in through the
 * browser (no Play services), 1 account chooser, 2 and 4 retry after Play services were fixed,
 * 3 no account chosen.
 */
public final class GoogleConnRunnable implements Runnable {
    /**
     * Order matters: the index of each note is the kind that shows it.
     */
    private static final String[] NOTES = {"Google sign-in through the browser", "Choosing a Google account",
            "Play services updated, retrying", "No account was chosen", "Permission granted, retrying"};

    public final Conn_frag_google activity;
    public final byte kind;

    public GoogleConnRunnable(Conn_frag_google activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast.makeText(activity, NOTES[kind], Toast.LENGTH_SHORT).show();
    }
}
