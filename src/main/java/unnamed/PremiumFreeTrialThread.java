/*
 * Worker thread with two jobs chosen by kind; neither job touches views itself, and every UI step
 * is posted to the activity with runOnUiThread.
 */
package unnamed;

import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.MainActivity;

/**
 * Background thread of the room screen.
 * <ul>
 * <li>Kind 0 (started on the last day of the premium free trial) tells the user on the UI thread
 * that the trial expires today ({@link ActionRunnable2} code 24).</li>
 * <li>Kind 1 counts the book-now dialog down ("countDownTimerThirtySecs", 31 s by default): each
 * second the remaining time is shown ({@link CountdownRunnable}), and at the end the dialog is
 * closed ({@link BookRoomRunnable} mode 1). An interrupt (another choice restarts the count)
 * stops it without closing.</li>
 * </ul>
 */
public class PremiumFreeTrialThread extends Thread {
    public final MainActivity activity;
    public final byte kind;

    public PremiumFreeTrialThread(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.runOnUiThread(new ActionRunnable2(this, (byte) 24));
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(MainActivity.appPrefsName, 0);
        // Integer division of milliseconds: the default "31000" gives 31 seconds and "2500" gives
        // 2; a non-numeric value throws NumberFormatException.
        long seconds = Integer.parseInt(prefs.getString("countDownTimerThirtySecs", "31000")) / 1000;
        // One-element array, so the posted runnables share a counter they can change.
        int[] ticks = {0};
        try {
            // Counts down from seconds to 1 with one post per second; a count of zero or less goes
            // straight to closing.
            for (long left = seconds; left > 0; left--) {
                activity.runOnUiThread(new CountdownRunnable(this, ticks, left, (byte) 0));
                Thread.sleep(1000L);
            }
        } catch (InterruptedException e) {
            // Returning here skips the close; sleep has already cleared the interrupt flag.
            return;
        }
        activity.runOnUiThread(new BookRoomRunnable(this, (byte) 1));
    }
}
