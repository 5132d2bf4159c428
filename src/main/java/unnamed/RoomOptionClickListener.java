/*
 * Handles a tap on one booking-slot option. It copies that option's label, start and end time from
 * the activity's roomSlots into the summary view and the activity's booking fields, and passes the
 * buttons to the activity's static highlightSelectedButton. Then it restarts the activity's
 * background task. The option byte fixed at construction picks the slot, so each listener instance
 * always selects the same slot.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class RoomOptionClickListener implements View.OnClickListener {
    public final Button fourthButton;

    public final MainActivity activity;

    /**
     * 0 to 5 each pick a named slot; every other value, including negative ones, falls to the
     * seventh slot.
     */
    public final byte option;
    public final Button secondButton;
    public final Button thirdButton;

    public final TextView summaryView;
    /**
     * All four buttons go to highlightSelectedButton in the same first-to-fourth order, whichever
     * option was tapped.
     */
    public final Button firstButton;

    public RoomOptionClickListener(MainActivity mainActivity, TextView textView, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, byte option) {
        this.option = option;
        this.activity = mainActivity;
        this.summaryView = textView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    /**
     * The cases differ only in which roomSlots label, start time and end time they read; the task
     * restart that follows is the same in all of them.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Thread thread;
        byte selectedOption = this.option;
        Button fourth = this.fourthButton;
        Button third = this.thirdButton;
        Button second = this.secondButton;
        Button first = this.firstButton;
        MainActivity mainActivity = this.activity;
        TextView textView = this.summaryView;
        // Each option selects one of the room's time slots and restarts the booking timer
        switch (selectedOption) {
            // Options 0 to 3 all use roomSlots.startTime as the next free time and differ only in
            // label and end time.
            case 0:
                textView.setText(mainActivity.roomSlots.firstLabel);
                mainActivity.bookingSummary = mainActivity.roomSlots.firstLabel;
                mainActivity.nextFreeTime = mainActivity.roomSlots.startTime;
                mainActivity.endDate = mainActivity.roomSlots.firstEndTime;
                MainActivity.highlightSelectedButton(first, second, third, fourth);
                thread = mainActivity.backgroundTask;
                // Without a background task object the method returns after updating the
                // selection, and no task is started. A non-null thread that has already finished
                // is not interrupted, and a new task is started.
                if (thread == null) {
                    return;
                }
                // interrupt only sets the thread's interrupt flag and does not wait for the thread
                // to end, so the old task can still be running when startBackgroundTask begins a
                // new one.
                if (thread.isAlive()) {
                    mainActivity.backgroundTask.interrupt();
                    Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                }
                mainActivity.startBackgroundTask();
                break;
            case 1:
                textView.setText(mainActivity.roomSlots.secondLabel);
                mainActivity.bookingSummary = mainActivity.roomSlots.secondLabel;
                mainActivity.nextFreeTime = mainActivity.roomSlots.startTime;
                mainActivity.endDate = mainActivity.roomSlots.secondEndTime;
                MainActivity.highlightSelectedButton(first, second, third, fourth);
                thread = mainActivity.backgroundTask;
                if (thread == null) {
                    return;
                }
                if (thread.isAlive()) {
                    mainActivity.backgroundTask.interrupt();
                    Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                }
                mainActivity.startBackgroundTask();
                break;
            case 2:
                textView.setText(mainActivity.roomSlots.thirdLabel);
                mainActivity.bookingSummary = mainActivity.roomSlots.thirdLabel;
                mainActivity.nextFreeTime = mainActivity.roomSlots.startTime;
                mainActivity.endDate = mainActivity.roomSlots.thirdEndTime;
                MainActivity.highlightSelectedButton(first, second, third, fourth);
                thread = mainActivity.backgroundTask;
                if (thread == null) {
                    return;
                }
                if (thread.isAlive()) {
                    mainActivity.backgroundTask.interrupt();
                    Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                }
                mainActivity.startBackgroundTask();
                break;
            case 3:
                textView.setText(mainActivity.roomSlots.fourthLabel);
                mainActivity.bookingSummary = mainActivity.roomSlots.fourthLabel;
                mainActivity.nextFreeTime = mainActivity.roomSlots.startTime;
                mainActivity.endDate = mainActivity.roomSlots.fourthEndTime;
                MainActivity.highlightSelectedButton(first, second, third, fourth);
                thread = mainActivity.backgroundTask;
                if (thread == null) {
                    return;
                }
                if (thread.isAlive()) {
                    mainActivity.backgroundTask.interrupt();
                    Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                }
                mainActivity.startBackgroundTask();
                break;
            // Options 4 and 5 use their own start times instead of the shared roomSlots.startTime.
            case 4:
                textView.setText(mainActivity.roomSlots.fifthLabel);
                mainActivity.bookingSummary = mainActivity.roomSlots.fifthLabel;
                mainActivity.nextFreeTime = mainActivity.roomSlots.fifthStartTime;
                mainActivity.endDate = mainActivity.roomSlots.fifthEndTime;
                MainActivity.highlightSelectedButton(first, second, third, fourth);
                thread = mainActivity.backgroundTask;
                if (thread == null) {
                    return;
                }
                if (thread.isAlive()) {
                    mainActivity.backgroundTask.interrupt();
                    Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                }
                mainActivity.startBackgroundTask();
                break;
            case 5:
                textView.setText(mainActivity.roomSlots.sixthLabel);
                mainActivity.bookingSummary = mainActivity.roomSlots.sixthLabel;
                mainActivity.nextFreeTime = mainActivity.roomSlots.sixthStartTime;
                mainActivity.endDate = mainActivity.roomSlots.sixthEndTime;
                MainActivity.highlightSelectedButton(first, second, third, fourth);
                thread = mainActivity.backgroundTask;
                if (thread == null) {
                    return;
                }
                if (thread.isAlive()) {
                    mainActivity.backgroundTask.interrupt();
                    Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                }
                mainActivity.startBackgroundTask();
                break;
            // Handles 6 and any other byte value.
            default:
                textView.setText(mainActivity.roomSlots.seventhLabel);
                mainActivity.bookingSummary = mainActivity.roomSlots.seventhLabel;
                mainActivity.nextFreeTime = mainActivity.roomSlots.seventhStartTime;
                mainActivity.endDate = mainActivity.roomSlots.seventhEndTime;
                MainActivity.highlightSelectedButton(first, second, third, fourth);
                thread = mainActivity.backgroundTask;
                if (thread == null) {
                    return;
                }
                if (thread.isAlive()) {
                    mainActivity.backgroundTask.interrupt();
                    Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                }
                mainActivity.startBackgroundTask();
                break;
        }
    }
}
