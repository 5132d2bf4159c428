/*
 * Click handler that moves focus to a given text field and adjusts one of the activity's dialogs,
 * with the behavior chosen by the mode byte fixed at construction. Modes 0, 2 and any other value
 * focus the field and log whether it gained focus. They then add the same four window flags to
 * dataHelper, activeDialog2 or googleSync respectively. Mode 1 instead hides the soft keyboard,
 * dismisses the loading dialog and cancels the current timer.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class KioskFocusListener implements View.OnClickListener {
    public final byte mode;
    public final MainActivity activity;
    public final EditText editText;

    public KioskFocusListener(MainActivity mainActivity, EditText editText, byte b) {
        this.mode = b;
        this.activity = mainActivity;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = this.editText;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                editText.requestFocus();
                Log.d("Kiosk", "password reset hasFocus " + editText.hasFocus());
                // dataHelper must be non-null here, unlike in mode 1, which checks it first.
                mainActivity.dataHelper.getWindow().addFlags(4194304);
                mainActivity.dataHelper.getWindow().addFlags(524288);
                mainActivity.dataHelper.getWindow().addFlags(2097152);
                mainActivity.dataHelper.getWindow().addFlags(1024);
                return;
            case 1:
                editText.requestFocus();
                // The keyboard is hidden only if requestFocus actually gave the field focus; the
                // field's window token ties the request to its window.
                if (editText.hasFocus()) {
                    ((InputMethodManager) mainActivity.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                // dataHelper and currentTimer may be null on this path, so each is checked before
                // use.
                LoadingDialog loadingDialog = mainActivity.dataHelper;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                CountDownTimer countDownTimer = mainActivity.currentTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                return;
            case 2:
                editText.requestFocus();
                Log.d("Kiosk", "userInput.hasFocus " + editText.hasFocus());
                mainActivity.activeDialog2.getWindow().addFlags(4194304);
                mainActivity.activeDialog2.getWindow().addFlags(524288);
                mainActivity.activeDialog2.getWindow().addFlags(2097152);
                mainActivity.activeDialog2.getWindow().addFlags(1024);
                return;
            default:
                editText.requestFocus();
                // The default branch reuses mode 0's log text.
                Log.d("Kiosk", "password reset hasFocus " + editText.hasFocus());
                mainActivity.googleSync.getWindow().addFlags(4194304);
                mainActivity.googleSync.getWindow().addFlags(524288);
                mainActivity.googleSync.getWindow().addFlags(2097152);
                mainActivity.googleSync.getWindow().addFlags(1024);
                return;
        }
    }
}
