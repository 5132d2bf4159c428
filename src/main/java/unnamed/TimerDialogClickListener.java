/*
 * Handles a click on a timed dialog's button. It hides the keyboard from the input field, cancels
 * the countdown held in the shared timer array and dismisses a dialog on the activity. The mode
 * byte chooses which dialog is closed and whether a password reset dialog follows.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class TimerDialogClickListener implements View.OnClickListener {
    /**
     * 0 dismisses activeDialog2. 1 does the same and then opens the password reset dialog. Any
     * other value dismisses googleSync.
     */
    public final byte mode;
    public final MainActivity activity;
    public final EditText input;
    /**
     * Only timers[0] is read, and only at click time, so a timer stored into the array after this
     * listener is built is still the one cancelled.
     */
    public final CountDownTimer[] timers;

    public TimerDialogClickListener(MainActivity activity, EditText input, CountDownTimer[] timers, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.input = input;
        this.timers = timers;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        CountDownTimer[] timers = this.timers;
        EditText input = this.input;
        MainActivity activity = this.activity;

        // Each mode hides the keyboard, stops the timer and closes its own dialog.
        switch (mode) {
            case 0: {
                // The keyboard is hidden only if the input actually takes focus.
                input.requestFocus();
                if (input.hasFocus()) {
                    InputMethodManager imm =
                            (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                }
                CountDownTimer roomTimer = timers[0];
                if (roomTimer != null) roomTimer.cancel();
                LoadingDialog ad = activity.activeDialog2;
                if (ad != null) ad.dismiss();
                break;
            }
            case 1: {
                input.requestFocus();
                if (input.hasFocus()) {
                    InputMethodManager imm =
                            (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // This branch also skips hiding when no input method service is returned.
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                    }
                }
                CountDownTimer roomTimer = timers[0];
                if (roomTimer != null) roomTimer.cancel();
                LoadingDialog ad = activity.activeDialog2;
                if (ad != null) ad.dismiss();
                // Opened after the dismiss, so the reset dialog replaces the closed one.
                activity.showPasswordResetDialog();
                break;
            }
            default: {
                input.requestFocus();
                if (input.hasFocus()) {
                    InputMethodManager imm =
                            (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                }
                CountDownTimer roomTimer = timers[0];
                if (roomTimer != null) roomTimer.cancel();
                LoadingDialog ad = activity.googleSync;
                if (ad != null) ad.dismiss();
                break;
            }
        }
    }
}
