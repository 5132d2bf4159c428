/*
 * On a finger-down, picks the field that dictation fills and restarts the book-now dialog's
 * count-down thread.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import mibeto.MeetingRoomSchedule.MainActivity;

/**
 * Touch on the organizer (kind 0) or subject (kind 1) field of the book-now dialog: the field
 * becomes the one dictation fills (the task's enabledFlags[0], true for the organizer), and the
 * dialog's count-down starts again, as for typing. The touch itself goes on to the field.
 */
public class SelectionTouchListener implements View.OnTouchListener {
    public final BookRoomDialogTask task;
    public final byte kind;

    public SelectionTouchListener(BookRoomDialogTask task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the first touch of a gesture counts; moves and lifts pass through untouched.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            task.enabledFlags[0] = kind == 0;
            MainActivity activity = task.activity;
            // With no thread, no count-down is restarted.
            if (activity.timerThreadBookRoom != null) {
                // Interrupts the thread only while it is alive; startBackgroundTask is called
                // either way.
                if (activity.timerThreadBookRoom.isAlive()) {
                    activity.timerThreadBookRoom.interrupt();
                }
                activity.startBackgroundTask();
            }
        }
        return false;
    }
}
