/*
 * Shows a long toast on the owning listener's activity. Kind 0 shows its tryAgainMessage and any
 * other kind its inviteesAddedMessage. MeetingActionListener.onJsonResponse posts it to the UI
 * thread.
 */
package unnamed;

import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class ToastRunnable implements Runnable {
    public final byte kind;
    public final MeetingActionListener owner;

    public ToastRunnable(MeetingActionListener owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        MeetingActionListener owner = this.owner;

        switch (kind) {
            case 0:
                MainActivity activity = owner.activity;
                String[] strArray = MainActivity.CALENDAR_SCOPES;
                // The toast is shown only when activity.isNotFinishing() returns true. Otherwise
                // the runnable does nothing.
                if (activity.isNotFinishing()) {
                    Toast.makeText(activity, activity.tryAgainMessage, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            default:
                MainActivity activity2 = owner.activity;
                String[] strArray2 = MainActivity.CALENDAR_SCOPES;
                if (activity2.isNotFinishing()) {
                    Toast.makeText(activity2, activity2.inviteesAddedMessage, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
        }
    }
}
