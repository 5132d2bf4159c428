/*
 * Fetches a user's events for a mailbox through fireBase's static post calls and passes the
 * resulting JSON, with the callback, to the matching parse method on the activity. The mode byte
 * chooses between demo and device events. Any exception from the fetch or the parse is logged, and
 * a ResultPoster is posted to the activity's UI thread with a byte flag that differs per branch.
 */
package unnamed;

import android.util.Log;

import mibeto.MeetingRoomSchedule.fireBase;

public final class EventLoadRunnable implements Runnable {
    public final fireBase activity;
    public final String userEmail;
    public final String mailbox;
    public final ActionDispatcher callback;
    public final byte mode;

    public EventLoadRunnable(fireBase activity, String userEmail, String mailbox, ActionDispatcher callback, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.userEmail = userEmail;
        this.mailbox = mailbox;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only mode 0 takes the demo branch; every other byte value, negatives included, takes the
        // default device branch even though it is written first.
        switch (mode) {
            default: // Device events
                try {
                    final org.json.JSONObject jsonResults = fireBase.postGetDeviceEvents(userEmail, mailbox);
                    activity.parseDeviceEvents(jsonResults, callback);
                } catch (Exception ex) {
                    Log.e("mrsCloudAuth", "readAllM365EventsFromDatabase: Device events error - " + ex.getMessage(), ex);
                    // The device branch posts flag 1 on failure, while the demo branch posts 0.
                    activity.runOnUiThread(new ResultPoster(callback, (byte) 1));
                }
                break;
            case 0: // Demo events
                try {
                    // The demo request takes an array of emails, so the single user email is
                    // wrapped in a one-element array.
                    final org.json.JSONObject jsonResults = fireBase.postGetDemoEvents(new String[]{userEmail}, mailbox);
                    activity.parseDemoEvents(jsonResults, callback);
                } catch (Exception ex) {
                    Log.e("mrsCloudAuth", "readAllM365EventsFromDatabase: Demo events error - " + ex.getMessage(), ex);
                    activity.runOnUiThread(new ResultPoster(callback, (byte) 0));
                }
                break;
        }
    }
}
