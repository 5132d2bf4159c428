/*
 * Touch listener for a RoomView that lets the view handle each event as usual. When a finger
 * lifts, it replaces the room's dialog timer with a fresh MultiCaseCountDownTimer. The two
 * variants differ only in the case byte they give the timer.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

import mibeto.FlightBoard.RoomView;

public final class RoomTouchListener implements View.OnTouchListener {
    public final RoomView room;
    public final byte variant;

    public RoomTouchListener(RoomView roomView, byte b) {
        this.variant = b;
        this.room = roomView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        byte b = this.variant;
        RoomView roomView = this.room;
        switch (b) {
            case 0:
                // The view still receives the event, so its own touch handling runs before the
                // timer logic.
                view.onTouchEvent(motionEvent);
                // On finger release, restart the timer
                if (motionEvent.getAction() == 1) {
                    // The running timer is cancelled before a new one is assigned, so the old
                    // countdown does not keep going after the field is overwritten.
                    if (roomView.dialogTimer != null) {
                        roomView.dialogTimer.cancel();
                    }
                    // This listener, with its public room field, is handed to the timer along with
                    // case 12; the other variant passes 14 instead.
                    roomView.dialogTimer = new MultiCaseCountDownTimer(this, (byte) 12).start();
                    break;
                }
                break;
            default:
                view.onTouchEvent(motionEvent);
                if (motionEvent.getAction() == 1) {
                    if (roomView.dialogTimer != null) {
                        roomView.dialogTimer.cancel();
                    }
                    roomView.dialogTimer = new MultiCaseCountDownTimer(this, (byte) 14).start();
                    break;
                }
                break;
        }
        // Always returns true, so the event counts as consumed whatever the view did with it.
        return true;
    }
}
