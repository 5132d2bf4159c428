/*
 * Handles a click on one of the room-booking time choices. The listener's choice byte picks one of
 * seven slots in the activity's roomSlots. The click copies that slot's label into the shown
 * TextView and into bookingSummary, and its start and end into nextFreeTime and endDate. It then
 * calls highlightSelectedButton and, if a background task exists, interrupts it when still alive
 * and calls startBackgroundTask. All state read and written lives on host.activity.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class TimeChoiceClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 select the first to sixth slot; any other value selects the seventh, negatives
     * included, since byte is signed.
     */
    public final byte choice;
    /**
     * host supplies the activity whose fields every branch reads and writes.
     */
    public final BookRoomDialogTask host;
    /**
     * label is the TextView that shows the chosen slot's text.
     */
    public final TextView label;
    /**
     * The four buttons go to highlightSelectedButton in the same order for every choice.
     */
    public final Button buttonOne;
    public final Button buttonTwo;
    public final Button buttonThree;
    public final Button buttonFour;

    public TimeChoiceClickListener(
            BookRoomDialogTask host,
            TextView label,
            Button buttonOne,
            Button buttonTwo,
            Button buttonThree,
            Button buttonFour,
            byte choice
    ) {
        this.choice = choice;
        this.host = host;
        this.label = label;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
    }

    @Override
    public final void onClick(View view) {
        switch (this.choice) {
            // Each case repeats the same steps in the same order with a different slot, so the
            // seven branches have to be kept alike.
            case 0:
                this.label.setText(this.host.activity.roomSlots.firstLabel);
                this.host.activity.bookingSummary = this.host.activity.roomSlots.firstLabel;
                // Slots one to four all share sharedStart as their start, so among them only the
                // label and the end time differ.
                this.host.activity.nextFreeTime = this.host.activity.roomSlots.sharedStart;
                this.host.activity.endDate = this.host.activity.roomSlots.firstEnd;
                MainActivity.highlightSelectedButton(this.buttonOne, this.buttonTwo, this.buttonThree, this.buttonFour);
                // Without an existing task nothing is restarted; the choice is stored but no task
                // starts.
                if (this.host.activity.backgroundTask != null) {
                    if (this.host.activity.backgroundTask.isAlive()) {
                        // interrupt only requests a stop and nothing waits for the old thread, so
                        // it may still run briefly alongside the new one.
                        this.host.activity.backgroundTask.interrupt();
                        Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                    }
                    // Called whether or not the old thread was alive, and only after all four
                    // activity fields hold the new slot's values.
                    this.host.activity.startBackgroundTask();
                }
                return;
            case 1:
                // Second slot: same start as the first, with its own label and end.
                this.label.setText(this.host.activity.roomSlots.secondLabel);
                this.host.activity.bookingSummary = this.host.activity.roomSlots.secondLabel;
                this.host.activity.nextFreeTime = this.host.activity.roomSlots.sharedStart;
                this.host.activity.endDate = this.host.activity.roomSlots.secondEnd;
                MainActivity.highlightSelectedButton(this.buttonOne, this.buttonTwo, this.buttonThree, this.buttonFour);
                if (this.host.activity.backgroundTask != null) {
                    if (this.host.activity.backgroundTask.isAlive()) {
                        this.host.activity.backgroundTask.interrupt();
                        Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                    }
                    this.host.activity.startBackgroundTask();
                }
                return;
            case 2:
                // Third slot, again starting at sharedStart.
                this.label.setText(this.host.activity.roomSlots.thirdLabel);
                this.host.activity.bookingSummary = this.host.activity.roomSlots.thirdLabel;
                this.host.activity.nextFreeTime = this.host.activity.roomSlots.sharedStart;
                this.host.activity.endDate = this.host.activity.roomSlots.thirdEnd;
                MainActivity.highlightSelectedButton(this.buttonOne, this.buttonTwo, this.buttonThree, this.buttonFour);
                if (this.host.activity.backgroundTask != null) {
                    if (this.host.activity.backgroundTask.isAlive()) {
                        this.host.activity.backgroundTask.interrupt();
                        Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                    }
                    this.host.activity.startBackgroundTask();
                }
                return;
            case 3:
                // Fourth slot, the last one that uses sharedStart.
                this.label.setText(this.host.activity.roomSlots.fourthLabel);
                this.host.activity.bookingSummary = this.host.activity.roomSlots.fourthLabel;
                this.host.activity.nextFreeTime = this.host.activity.roomSlots.sharedStart;
                this.host.activity.endDate = this.host.activity.roomSlots.fourthEnd;
                MainActivity.highlightSelectedButton(this.buttonOne, this.buttonTwo, this.buttonThree, this.buttonFour);
                if (this.host.activity.backgroundTask != null) {
                    if (this.host.activity.backgroundTask.isAlive()) {
                        this.host.activity.backgroundTask.interrupt();
                        Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                    }
                    this.host.activity.startBackgroundTask();
                }
                return;
            case 4:
                this.label.setText(this.host.activity.roomSlots.fifthLabel);
                this.host.activity.bookingSummary = this.host.activity.roomSlots.fifthLabel;
                // From the fifth slot on, each slot has its own start time, so nextFreeTime
                // changes with the choice as well.
                this.host.activity.nextFreeTime = this.host.activity.roomSlots.fifthStart;
                this.host.activity.endDate = this.host.activity.roomSlots.fifthEnd;
                MainActivity.highlightSelectedButton(this.buttonOne, this.buttonTwo, this.buttonThree, this.buttonFour);
                if (this.host.activity.backgroundTask != null) {
                    if (this.host.activity.backgroundTask.isAlive()) {
                        this.host.activity.backgroundTask.interrupt();
                        Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                    }
                    this.host.activity.startBackgroundTask();
                }
                return;
            case 5:
                // Sixth slot, with its own start and end.
                this.label.setText(this.host.activity.roomSlots.sixthLabel);
                this.host.activity.bookingSummary = this.host.activity.roomSlots.sixthLabel;
                this.host.activity.nextFreeTime = this.host.activity.roomSlots.sixthStart;
                this.host.activity.endDate = this.host.activity.roomSlots.sixthEnd;
                MainActivity.highlightSelectedButton(this.buttonOne, this.buttonTwo, this.buttonThree, this.buttonFour);
                if (this.host.activity.backgroundTask != null) {
                    if (this.host.activity.backgroundTask.isAlive()) {
                        this.host.activity.backgroundTask.interrupt();
                        Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                    }
                    this.host.activity.startBackgroundTask();
                }
                return;
            default:
                // The seventh slot catches every choice outside 0 to 5.
                this.label.setText(this.host.activity.roomSlots.seventhLabel);
                this.host.activity.bookingSummary = this.host.activity.roomSlots.seventhLabel;
                this.host.activity.nextFreeTime = this.host.activity.roomSlots.seventhStart;
                this.host.activity.endDate = this.host.activity.roomSlots.seventhEnd;
                MainActivity.highlightSelectedButton(this.buttonOne, this.buttonTwo, this.buttonThree, this.buttonFour);
                if (this.host.activity.backgroundTask != null) {
                    if (this.host.activity.backgroundTask.isAlive()) {
                        this.host.activity.backgroundTask.interrupt();
                        Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                    }
                    this.host.activity.startBackgroundTask();
                }
                return;
        }
    }
}
