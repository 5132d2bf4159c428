/*
 * Bridges a TimerTask to the activity's UI thread. Each run wraps the code in a new runnable and
 * posts it with runOnUiThread, since Android views must be touched only from that thread.
 */
package unnamed;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.util.TimerTask;

/**
 * Repeating timer task of the room screen that runs its step on the UI thread: code 1 checks the
 * database connection, 8 refreshes the room bookings ({@link UiResetRunnable}), 25 shows the next
 * pending pop-up ({@link ActionRunnable2}).
 */
public class RefreshTask2 extends TimerTask {
    public final MainActivity activity;
    public final byte code;

    public RefreshTask2(MainActivity activity, byte code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        // Only code 25 goes to ActionRunnable2. Every other code, 1, 8 or anything else, goes to
        // UiResetRunnable with the code passed along.
        activity.runOnUiThread(code == 25 ? new ActionRunnable2(this, code) : new UiResetRunnable(this, code));
    }
}
