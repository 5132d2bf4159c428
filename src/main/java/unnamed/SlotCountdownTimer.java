/*
 * Subclass of AttendeeInfoTimer that forwards owner, both timings, label, dialog and kind
 * unchanged, so all countdown behaviour comes from the parent.
 */
package unnamed;

import android.app.Dialog;
import android.widget.TextView;

/** Count-down of the event slot list dialog; see {@link AttendeeInfoTimer}. */
public class SlotCountdownTimer extends AttendeeInfoTimer {
    public SlotCountdownTimer(Object owner, long millisInFuture, long countDownInterval, TextView label, Dialog dialog, byte kind) {
        super(owner, millisInFuture, countDownInterval, label, dialog, kind);
    }
}
