/*
 * Watches a text field for RoomView and restarts the view's dialogTimer after each edit, except
 * for an edit skipped through flags. The two modes differ only in the case number, 13 or 15,
 * passed to MultiCaseCountDownTimer. beforeTextChanged, onTextChanged and the private handle
 * methods do nothing.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

import mibeto.FlightBoard.RoomView;

public final class RoomViewTextWatcher implements TextWatcher {
    /**
     * Only flags[0] is read. When it is true, the next afterTextChanged clears it and returns
     * without touching the timer, so an edit made after setting it does not restart the countdown.
     */
    public final boolean[] flags;

    public final RoomView view;
    public final byte mode;

    public RoomViewTextWatcher(RoomView roomView, boolean[] zArr, byte b) {
        this.mode = b;
        this.view = roomView;
        this.flags = zArr;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                if (this.flags[0]) {
                    this.flags[0] = false;
                    return;
                } else {
                    // The old timer is cancelled before the new one is stored, so this watcher
                    // leaves only the newest timer running.
                    CountDownTimer countDownTimer = this.view.dialogTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Passes case 13 and this watcher to the timer; what the timer does for that
                    // case is defined in MultiCaseCountDownTimer.
                    this.view.dialogTimer = new MultiCaseCountDownTimer(this, (byte) 13).start();
                    return;
                }
            default:
                if (this.flags[0]) {
                    this.flags[0] = false;
                    return;
                } else {
                    CountDownTimer countDownTimer2 = this.view.dialogTimer;
                    if (countDownTimer2 != null) {
                        countDownTimer2.cancel();
                    }
                    // Same steps as mode 0, but with case 15.
                    this.view.dialogTimer = new MultiCaseCountDownTimer(this, (byte) 15).start();
                    return;
                }
        }
    }

    private final void handleInsert(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleDelete(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

    private final void handleReplace(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleCompose(int i, int i2, int i3, CharSequence charSequence) {
    }
}
