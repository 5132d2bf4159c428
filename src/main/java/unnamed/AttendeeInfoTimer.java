/*
 * The platform calls onTick at each interval with the time left, and onFinish at the end. Here the
 * ticks update the label and the end closes the dialog; owner and kind are stored but not read in
 * this class.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.util.Locale;

/**
 * Count-down of a dialog of the room screen (attendee info, check-in, slot lists): each tick shows
 * "closing in 00:ss" in the label, and at the end the dialog is dismissed, which runs the dialog's
 * own dismiss handling. owner is the listener that opened the dialog; kind tells the dialogs apart.
 */
public class AttendeeInfoTimer extends CountDownTimer {
    public final Object owner;
    public final TextView label;
    public final Dialog dialog;
    public final byte kind;

    public AttendeeInfoTimer(Object owner, long millisInFuture, long countDownInterval, TextView label, Dialog dialog, byte kind) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.label = label;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A null label only skips the text; the dialog still closes at the end.
        if (label == null) {
            return;
        }
        Context context = label.getContext();
        // The prefix comes from MainActivity only when the label belongs to one; otherwise the
        // time shows alone.
        String prefix = context instanceof MainActivity ? ((MainActivity) context).closingInLabel + " " : "";
        // Example: 45_300 ms left gives 45 seconds, shown as 00:45; partial seconds are truncated,
        // not rounded.
        label.setText(prefix + "00:" + String.format(Locale.US, "%02d", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // Skips a dialog that is already closed, so dismiss is not called again through this path.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
