/*
 * Counts down a dialog's remaining time, rewriting the label on each tick, and when time runs out
 * hides the soft keyboard and the toolbar and closes a dialog chosen by mode. Mode 0 closes the
 * activity's dataHelper, mode 1 its activeDialog2, and any other value its googleSync dialog. The
 * tick text is built the same way in every mode.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class CountdownDialogTimer extends CountDownTimer {

    public final byte mode;

    public final TextView label;

    public final MainActivity activity;

    public final EditText input;

    /**
     * j and j2 go to CountDownTimer as the total duration and the tick interval, both in
     * milliseconds.
     */
    public CountdownDialogTimer(MainActivity activity, long j, long j2, TextView label, EditText input, byte b) {
        super(j, j2);
        this.mode = b;
        this.activity = activity;
        this.label = label;
        this.input = input;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        MainActivity activity;
        byte mode = this.mode;
        View view = this.input;
        switch (mode) {
            case 0:
                activity = this.activity;
                // Focus is requested first, and the keyboard is hidden only when the input really
                // holds focus; the input's window token tells the input method which window to
                // close it for.
                view.requestFocus();
                if (view.hasFocus()) {
                    MainActivity activity2 = activity;
                    ((InputMethodManager) activity2.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                activity.toolbar.setVisibility(View.GONE);
                LoadingDialog loadingDialog = activity.dataHelper;
                // dataHelper may be null, in which case only the keyboard and toolbar are handled.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    return;
                }
                return;
            case 1:
                activity = this.activity;
                view.requestFocus();
                if (view.hasFocus()) {
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                    // Only this mode checks the InputMethodManager for null before using it.
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                activity.toolbar.setVisibility(View.GONE);
                activity.activeDialog2.dismiss();
                return;
            default:
                activity = this.activity;
                view.requestFocus();
                if (view.hasFocus()) {
                    ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                activity.toolbar.setVisibility(View.GONE);
                activity.googleSync.dismiss();
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        byte mode = this.mode;
        TextView label = this.label;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                Object[] args = new Object[1];
                StringBuilder builder = new StringBuilder();
                // The label text starts with closingInLabel and " 00:", and the value built from
                // the remaining milliseconds j and the divisor 1000 is added through "%02d", which
                // pads to two digits, so 7 shows as "07".
                args[0] = ErrorLogger2.appendAndDivide(builder, activity.closingInLabel, " 00:", j, 1000L);
                UnnamedHelpers.formatToView("%02d", args, builder, label);
                return;
            }
            case 1: {
                Object[] args = new Object[1];
                StringBuilder builder = new StringBuilder();
                args[0] = ErrorLogger2.appendAndDivide(builder, activity.closingInLabel, " 00:", j, 1000L);
                UnnamedHelpers.formatToView("%02d", args, builder, label);
                return;
            }
            default: {
                Object[] args = new Object[1];
                StringBuilder builder = new StringBuilder();
                args[0] = ErrorLogger2.appendAndDivide(builder, activity.closingInLabel, " 00:", j, 1000L);
                UnnamedHelpers.formatToView("%02d", args, builder, label);
                return;
            }
        }
    }
}
