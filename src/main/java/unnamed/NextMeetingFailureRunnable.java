/*
 * Captures the owner task's activity at construction and shows one long toast when run. The task
 * itself is not kept.
 */
package unnamed;

import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;

/**
 * Tells the user on the UI thread that the next meetings could not be loaded: the
 * connection-lost message, followed by the error when there is one (there is none in offline
 * mode).
 */
public class NextMeetingFailureRunnable implements Runnable {
    public final MainActivity activity;
    public final Exception exception;

    public NextMeetingFailureRunnable(ExchangeNextMeetingsTask owner, Exception exception) {
        this.activity = owner.activity;
        this.exception = exception;
    }

    /**
     * Used where there is no exception to show; the toast then holds only the message.
     */
    public NextMeetingFailureRunnable(ExchangeNextMeetingsTask owner) {
        this(owner, null);
    }

    @Override
    public void run() {
        // Shows nothing when isNotFinishing reports false.
        if (!activity.isNotFinishing()) {
            return;
        }
        // The exception's toString follows the message on a new line.
        String text = AuthErrorMessages.connectionLostMessage + (exception == null ? "" : "\n" + exception);
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
}
