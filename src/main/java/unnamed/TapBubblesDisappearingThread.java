/*
 * One-shot timer thread: it sleeps for the menu-visible delay, then posts the hide action to the
 * UI thread.
 */
package unnamed;

import mibeto.MeetingRoomSchedule.MainActivity;

/**
 * Hides the room screen's tap bubbles (its action buttons) a while after they were shown, on the
 * UI thread ({@link ActionRunnable2} code 23). An interrupt (the bubbles were shown again) stops it.
 */
public class TapBubblesDisappearingThread extends Thread {
    public final MainActivity activity;

    public TapBubblesDisappearingThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(DelayedActionThread.MENU_VISIBLE_MS);
        } catch (InterruptedException e) {
            // Returning here skips the post, so an interrupted timer never hides the bubbles.
            return;
        }
        // The action runs on the UI thread, where views may be changed.
        activity.runOnUiThread(new ActionRunnable2(this, (byte) 23));
    }
}
