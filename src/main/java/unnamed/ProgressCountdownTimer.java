/*
 * Adds nothing to AttendeeInfoTimer; the constructor passes all six arguments through unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.widget.TextView;

/** Count-down of the other-time slot list dialog; see {@link AttendeeInfoTimer}. */
public class ProgressCountdownTimer extends AttendeeInfoTimer {
    public ProgressCountdownTimer(Object owner, long millisInFuture, long countDownInterval, TextView label, Dialog dialog, byte kind) {
        super(owner, millisInFuture, countDownInterval, label, dialog, kind);
    }
}
