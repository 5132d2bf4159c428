/*
 * Stops a count-down, re-enables a button and sets the owner activity's bookingInProgress flag
 * when a dialog is dismissed. The timer lives in the first slot of a one-element array, so a timer
 * stored there after this listener is built is still the one cancelled here.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Dismissal of a dialog of the room screen's action buttons (check-in, kind 0 with the dialog's
 * book button; information, kind 3): its count-down (timers[0], set once started) is stopped, the
 * dialog's button is enabled again, and the screen is marked free for the next action.
 */
public class DismissActionListener implements DialogInterface.OnDismissListener {
    public final RoomActionListener owner;
    public final CountDownTimer[] timers;
    public final Button button;
    public final DialogInterface dialog;
    public final byte kind;

    public DismissActionListener(RoomActionListener owner, CountDownTimer[] timers, Button button) {
        this.owner = owner;
        this.timers = timers;
        this.button = button;
        this.dialog = null;
        this.kind = 0;
    }

    public DismissActionListener(RoomActionListener owner, DialogInterface dialog, CountDownTimer[] timers, byte kind) {
        this.owner = owner;
        this.timers = timers;
        this.button = null;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        try {
            // The slot stays null until a timer is stored, so a dialog dismissed before then skips
            // cancel.
            if (timers[0] != null) {
                timers[0].cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the first constructor supplies a button; the second leaves it null, so this step is
        // skipped for it.
        if (button != null) {
            button.setEnabled(true);
        }
        owner.activity.bookingInProgress = true;
    }
}
