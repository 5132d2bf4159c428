/*
 * Handles clicks on booking-dialog buttons, choosing its action by the mode byte fixed at
 * construction. Most paths re-enable the activity's book icon and cancel the given countdown timer
 * before their own work. They then dismiss or cancel the activity's exchangeBookingCallback dialog
 * and do one of four things: start a RoomBookingTask2, open the RoomView screen, start a follow-up
 * MultiCaseCountDownTimer, or run a connection check. All state is read from and written to
 * MainActivity fields directly.
 */
package unnamed;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import mibeto.FlightBoard.RoomView;
import mibeto.MeetingRoomSchedule.MainActivity;

public final class DialogActionListener implements View.OnClickListener {
    public final byte mode;
    public final MainActivity activity;
    public final CountDownTimer timer;

    public DialogActionListener(MainActivity mainActivity, CountDownTimer countDownTimer, byte b) {
        this.mode = b;
        this.activity = mainActivity;
        this.timer = countDownTimer;
    }

    @Override
    public final void onClick(View view) {
        CountDownTimer countDownTimer = this.timer;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            // Cases 0 and 3 run the same steps: dismiss the callback dialog, then start a
            // RoomBookingTask2 for the activity.
            case 0:
                mainActivity.bookIcon.setEnabled(true);
                countDownTimer.cancel();
                mainActivity.exchangeBookingCallback.dismiss();
                new RoomBookingTask2(mainActivity).execute(new Void[0]);
                return;
            // Cases 1 and 4 mark a booking in progress and go to RoomView only when
            // flightBoardEnabled reads "true" in any letter case or attendeeFetchFlag is set.
            // Otherwise the timer keeps running and a short toast shows addRoomsMessage, unless
            // isNotFinishing() returns false. flightBoardEnabled must be non-null here.
            case 1:
                mainActivity.bookingInProgress = true;
                if (mainActivity.flightBoardEnabled.equalsIgnoreCase("true") || mainActivity.attendeeFetchFlag) {
                    mainActivity.bookIcon.setEnabled(true);
                    mainActivity.timerActive = false;
                    countDownTimer.cancel();
                    mainActivity.exchangeBookingCallback.dismiss();
                    mainActivity.startActivity(new Intent(mainActivity, RoomView.class));
                }
                else {
                    if (mainActivity.isNotFinishing()) {
                        Toast.makeText(mainActivity, mainActivity.addRoomsMessage, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            case 2:
                // Case 2 and the default cancel rather than dismiss the dialog, then start a
                // MultiCaseCountDownTimer tagged 2 or 3 respectively. Any exception in these steps
                // is printed and swallowed, and the click does nothing further.
                try {
                    mainActivity.bookIcon.setEnabled(true);
                    countDownTimer.cancel();
                    mainActivity.exchangeBookingCallback.cancel();
                    new MultiCaseCountDownTimer(this, (byte) 2).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                mainActivity.bookIcon.setEnabled(true);
                countDownTimer.cancel();
                mainActivity.exchangeBookingCallback.dismiss();
                new RoomBookingTask2(mainActivity).execute(new Void[0]);
                return;
            case 4:
                mainActivity.bookingInProgress = true;
                if (mainActivity.flightBoardEnabled.equalsIgnoreCase("true") || mainActivity.attendeeFetchFlag) {
                    mainActivity.bookIcon.setEnabled(true);
                    mainActivity.timerActive = false;
                    countDownTimer.cancel();
                    // Unlike case 1, the dialog is cancelled before it is dismissed.
                    mainActivity.exchangeBookingCallback.cancel();
                    mainActivity.exchangeBookingCallback.dismiss();
                    mainActivity.startActivity(new Intent(mainActivity, RoomView.class));
                }
                else {
                    if (mainActivity.isNotFinishing()) {
                        Toast.makeText(mainActivity, mainActivity.addRoomsMessage, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            // Case 5 cancels the dialog. While appStartFlag is unset it runs a connection check in
            // "blocks" units when useBlocks is set and in "mins" otherwise. After app start it
            // only clears adminUnlocked, and only when an employee is selected.
            case 5:
                mainActivity.bookIcon.setEnabled(true);
                countDownTimer.cancel();
                mainActivity.exchangeBookingCallback.cancel();
                mainActivity.bookingInProgress = true;
                if (!mainActivity.appStartFlag) {
                    mainActivity.runConnectionCheck(!mainActivity.useBlocks ? "mins" : "blocks", true);
                }
                else if (mainActivity.hasEmployeeSelected) {
                    mainActivity.adminUnlocked = false;
                }
                return;
            // Any mode outside 0 to 5, including negative bytes, lands here.
            default:
                try {
                    mainActivity.bookIcon.setEnabled(true);
                    countDownTimer.cancel();
                    mainActivity.exchangeBookingCallback.cancel();
                    new MultiCaseCountDownTimer(this, (byte) 3).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
