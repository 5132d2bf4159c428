/*
 * Posted task that reports the outcome of a PIN or badge check on the room screen, first granting
 * rights and then showing a message.
 */
package unnamed;

import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;

/**
 * Result of an employee PIN or badge check, on the UI thread (the owner's host is the room screen):
 * kind 0 greets the identified employee, kind 1 says the PIN or badge is not known.
 */
public class PinResultRunnable implements Runnable {
    public final ActionClickListener2 owner;
    public final byte kind;

    public PinResultRunnable(ActionClickListener2 owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) owner.host;
        if (kind == 0) {
            // The employee's booking, check-in and release rights, under the names the action gates read.
            activity.qbicRelayBook |= activity.canBookRoom;
            activity.qbicRelayCheckIn |= activity.canCheckIn;
            activity.qbicRelayRelease |= activity.canRelease;
        }
        // Everything past this point shows UI, so a finishing activity stops here.
        if (!activity.isNotFinishing()) {
            return;
        }
        // A null or empty message shows no toast.
        String text = kind == 0 ? activity.checkedInUser : activity.cardAuthMessage;
        if (text != null && !text.isEmpty()) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }
}
