/*
 * Timer task that moves its work onto the UI thread by posting a BackgroundTask5 that receives
 * this task. Mode 0 treats the target as a MainActivity and posts case 7; every other mode treats
 * it as an ActivityPresenter and posts case 15 on its activity.
 */
package unnamed;

import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.util.TimerTask;

public final class DelayedUiTask extends TimerTask {
    public final byte mode;
    public final Object target;

    public final SharedPreferences preferences;
    public final Object roomConfig;

    public DelayedUiTask(Object target, SharedPreferences preferences, Object roomConfig, byte mode) {
        this.mode = mode;
        this.target = target;
        this.preferences = preferences;
        this.roomConfig = roomConfig;
    }

    @Override
    public final void run() {
        // A target whose type does not fit the mode fails with ClassCastException on the timer
        // thread.
        switch (mode) {
            case 0 -> {
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.runOnUiThread(new BackgroundTask5(this, (byte) 7));
            }
            default -> {
                ActivityPresenter activityPresenter = (ActivityPresenter) target;
                activityPresenter.activity.runOnUiThread(new BackgroundTask5(this, (byte) 15));
            }
        }
    }
}
