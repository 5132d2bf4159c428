/*
 * Handles a finger lift on one of three views, chosen by kind: a paid-feature gate on the language
 * spinner that opens PriceInfo, a restart of the flight-board dialog's countdown, and a field that
 * takes focus and shows the soft keyboard. Every kind other than 0 and 1 takes the keyboard path.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import mibeto.FlightBoard.RoomView;
import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.PriceInfo;

/**
 * Touch handling, by kind:
 * 0 - language spinner of the admin settings: other languages are a paid feature
 * ("MultiLanguagePurchased"); without it the touch opens the price screen instead of the list;
 * 1 - flight-board booking dialog (view: the RoomView): a touch restarts the dialog's closing
 * countdown;
 * 3 - attendee field of the booking dialog: takes the focus and opens the keyboard.
 */
public final class FocusTouchListener implements View.OnTouchListener {
    public final Object owner;
    /** The admin preferences (0), the RoomView (1) or the dialog's OK button (3). */
    public final Object view;
    public final byte kind;

    public FocusTouchListener(Object owner, Object view, byte kind) {
        this.owner = owner;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View touched, MotionEvent event) {
        // Only the finger lift is handled; every other action returns false and passes through.
        if (event.getAction() != MotionEvent.ACTION_UP) return false;
        switch (kind) {
            case 0: {
                Admin_Settings settings = (Admin_Settings) owner;
                // A missing value reads as "false" and counts as not purchased; returning false
                // lets the spinner open as usual.
                if ("true".equalsIgnoreCase(((SharedPreferences) view).getString("MultiLanguagePurchased", "false"))) return false;
                settings.startActivity(new Intent(settings, PriceInfo.class));
                // Consuming the touch keeps the spinner's list from opening.
                return true;
            }
            case 1: {
                RoomView room = (RoomView) view;
                // The old countdown is cancelled first, so only one timer runs for the dialog.
                if (room.dialogTimer != null) room.dialogTimer.cancel();
                room.dialogTimer = new MultiCaseCountDownTimer(this, (byte) 16).start();
                return false;
            }
            default: {
                touched.requestFocus();
                InputMethodManager imm = (InputMethodManager) touched.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(touched, 0);
                return false;
            }
        }
    }
}
