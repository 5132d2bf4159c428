/*
 * Sets up the repeating timer that refreshes the next meeting, when the activity has none yet. The
 * thread waits until the activity reports both that loading has finished and that it is in the
 * foreground. It then creates a Timer, stores it in the activity's autoUpdateNextMeetTimer field
 * and schedules a NextMeetingTask built from credentials read from preferences. That field is the
 * shared state: a thread that runs while it is set does nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.util.Timer;

public final class NextMeetingUpdaterThread extends Thread {
    public final MainActivity activity;
    /**
     * These three values only decide whether the thread goes on; the task below is built from the
     * stored preference values instead.
     */
    public final String exchangeUser;
    public final String exchangeUrl;
    public final String exchangePassword;

    public NextMeetingUpdaterThread(MainActivity activity, String exchangeUser, String exchangeUrl, String exchangePassword) {
        this.activity = activity;
        this.exchangeUser = exchangeUser;
        this.exchangeUrl = exchangeUrl;
        this.exchangePassword = exchangePassword;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // An empty value, or an already existing timer, ends the thread at once.
        // equalsIgnoreCase("") is only an emptiness test, and a null value would throw
        // NullPointerException here.
        if (activity.autoUpdateNextMeetTimer == null && !this.exchangeUser.equalsIgnoreCase("") && !this.exchangeUrl.equalsIgnoreCase("") && !this.exchangePassword.equalsIgnoreCase("")) {
            LogHelpers.appendAndLog(new StringBuilder("apiCallFinishNext: "), activity.isLoading, "Executor : ");

            // Keeps polling every 500 ms until isLoading and activeInForeground are both true. An
            // interrupt is only printed and the wait goes on.
            while (!activity.isLoading || !activity.activeInForeground) {
                try {
                    Log.d("Executor : ", "apiCallFinishNext: " + activity.isLoading);
                    Thread.sleep(500L);
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }

            Log.d("firebasevaluesadmin : ", "apiCallFinishNext: " + activity.isLoading + " 6316");
            LogHelpers.appendAndLog(new StringBuilder("apiCallFinishNext: "), activity.isLoading, "Executor : ");
            // Read again here, because the flag can change after the loop exits. The timer too: a thread of an earlier
            // connection that waited as well may have made it meanwhile, and it stays the only one.
            if (activity.activeInForeground && activity.autoUpdateNextMeetTimer == null) {
                Log.d("Executor : ", "REFRESH_RATE autoUpdate_For_NextM 5725: ");
                // The timer is stored before the task is built, so it stays set even when no task
                // gets scheduled, and later threads stop at the first check.
                activity.autoUpdateNextMeetTimer = new Timer();
                Log.d("AnrIssue: ", "autoUpdate_For_NextM : " + activity.autoUpdateNextMeetTimer);
                Timer timer = activity.autoUpdateNextMeetTimer;
                SharedPreferences sharedPreferences = activity.getSharedPreferences(MainActivity.PREFS_NAME, 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String storedUser = sharedPreferences.getString("ExchangeUser", "");
                String storedUrl = sharedPreferences.getString("ExchangeUrl", "");
                String storedPassword = sharedPreferences.getString("ExchangePwd", "");
                // without a purchase the demo account is used
                if ("false".equals(sharedPreferences.getString("package1Purchased", "false")) && Toggle.licenseCheckEnabled) {
                    storedUser = activity.getString(R.string.ConnExchangeUserDemo);
                    storedUrl = activity.getString(R.string.ConnExchangeUrlDemo);
                    storedPassword = activity.getString(R.string.ConnExchangePsswdDemo);
                }
                Log.d("authtoken", " createAutoUpdateForNextMeetTimerTask line 9801: ");
                // All three chosen values must be non-empty. The task then runs at once and again
                // every apiPeriod milliseconds on the timer's own thread.
                NextMeetingTask task = !storedUser.equalsIgnoreCase("") && !storedPassword.equalsIgnoreCase("")
                        && !storedUrl.equalsIgnoreCase("") ? new NextMeetingTask((byte) 3, editor, sharedPreferences, activity) : null;
                if (task != null) {
                    timer.schedule(task, 0L, activity.apiPeriod);
                }
                SharedPreferences appSettingsTemp = activity.getSharedPreferences(MainActivity.DEBUG_PREFS_NAME, 0);
                String message = AppStrings.connectionLostMessage;

                if (appSettingsTemp.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                    appSettingsTemp.edit().putString("createAutoUpdateForNextMeetTimerTask", "true").apply();
                }
            }
        }
    }
}
