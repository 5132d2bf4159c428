/*
 * Reads the four precomputed booking options from the activity's roomSlots and copies the one
 * chosen by kind into the activity's booking fields. It then restarts the activity's background
 * countdown. All booking state lives on the MainActivity reached through task.target; the listener
 * only reads roomSlots and writes bookingSummary, nextFreeTime and endDate.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.util.Date;

/**
 * A duration button of the book-now dialog opened by a {@link RoomBookingTask2}: kind 0 books 15
 * minutes, 1 30 minutes, 2 45 minutes and 3 the longest free time. A tap shows the choice's
 * summary, makes it the booking (start and end), highlights the button (given first, the other
 * three after it) and restarts the dialog's countdown.
 */
public class MinutesClickListener implements View.OnClickListener {
    public final RoomBookingTask2 task;
    public final TextView label;
    public final Button button;
    public final Button other1;
    public final Button other2;
    public final Button other3;
    public final byte kind;

    public MinutesClickListener(RoomBookingTask2 task, TextView label, Button button, Button other1, Button other2, Button other3, byte kind) {
        this.task = task;
        this.label = label;
        this.button = button;
        this.other1 = other1;
        this.other2 = other2;
        this.other3 = other3;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // task.target must be a MainActivity, because any other owner makes this cast throw
        // ClassCastException.
        MainActivity activity = (MainActivity) task.target;
        RoomSelection slots = activity.roomSlots;
        String summary;
        Date end;
        switch (kind) {
            case 0:
                summary = slots.summary15;
                end = slots.end15;
                break;
            case 1:
                summary = slots.summary30;
                end = slots.end30;
                break;
            case 2:
                summary = slots.summary45;
                end = slots.end45;
                break;
            // The default branch also catches kind 3 and any unexpected value, so an out-of-range
            // kind books the longest free time instead of failing.
            default:
                summary = slots.summaryMax;
                end = slots.endMax;
        }
        label.setText(summary);
        activity.bookingSummary = summary;
        // The start is slots.slotStart for every kind; only the summary and the end differ between
        // the four buttons.
        activity.nextFreeTime = slots.slotStart;
        activity.endDate = end;
        MainActivity.highlightSelectedButton(button, other1, other2, other3);
        // With no background task, nothing is restarted. A live task is interrupted before the new
        // one starts, and startBackgroundTask runs whether or not the old thread was still alive.
        if (activity.backgroundTask != null) {
            if (activity.backgroundTask.isAlive()) {
                activity.backgroundTask.interrupt();
                Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
            }
            activity.startBackgroundTask();
        }
    }
}
