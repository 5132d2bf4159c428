/*
 * Shows a long toast on the MainActivity held as the listener of a MeetingSyncTask, and skips it
 * when isNotFinishing returns false. Mode 0 shows the message as given; any other mode prefixes it
 * with a fixed marker string.
 */
package unnamed;

import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class MessageToastTask implements Runnable {
    public final byte mode;
    public final MeetingSyncTask activityHolder;
    public final String message;

    public MessageToastTask(MeetingSyncTask rf, String str, byte b) {
        this.mode = b;
        this.activityHolder = rf;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte mode = this.mode;
        String textToShow = this.message;
        MeetingSyncTask activityHolder = this.activityHolder;
        switch (mode) {
            case 0:
                // The cast requires listener to be a MainActivity; any other type throws
                // ClassCastException.
                MainActivity t = (MainActivity) activityHolder.listener;
                String[] strArr = MainActivity.CALENDAR_SCOPES;
                // Checked so that no toast is attempted for an activity that is finishing.
                if (t.isNotFinishing()) {
                    Toast.makeText(t, textToShow, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            default:
                MainActivity t2 = (MainActivity) activityHolder.listener;
                String[] strArr2 = MainActivity.CALENDAR_SCOPES;
                if (t2.isNotFinishing()) {
                    Toast.makeText(t2, "exp at 32900: ".concat(textToShow), Toast.LENGTH_LONG).show();
                    return;
                }
                return;
        }
    }
}
