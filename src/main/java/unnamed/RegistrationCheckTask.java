/*
 * TimerTask that, when both stored credentials are non-empty, signs in through the fireBase
 * helper. It passes the host activity and an ActionDispatcher with code 10 built around this task.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.fireBase;

import java.util.TimerTask;

public final class RegistrationCheckTask extends TimerTask {
    public final MainActivity activity;
    public final String email;
    public final String password;
    public final fireBase firebase;
    public final SharedPreferences.Editor prefsEditor;

    public RegistrationCheckTask(MainActivity activity, String email, String password,
                           fireBase firebase, SharedPreferences.Editor prefsEditor) {
        this.activity = activity;
        this.email = email;
        this.password = password;
        this.firebase = firebase;
        this.prefsEditor = prefsEditor;
    }

    @Override
    public final void run() {
        try {
            Log.d("RegPopup", "EmailRegistrationCheckTimerTask running 6283 : ");
            // An empty email or password skips sign-in. A null value throws NullPointerException,
            // which the catch below absorbs.
            if (!email.equalsIgnoreCase("") && !password.equalsIgnoreCase("")) {
                ActionDispatcher dispatcher = new ActionDispatcher(this, (byte) 10);
                firebase.signIn(email, password, activity.hostActivity, dispatcher);
            }
        } catch (Exception e) {
            // Swallowing the exception keeps it from ending the java.util.Timer thread, which
            // would stop every task scheduled on that Timer.
            e.printStackTrace();
        }
    }
}
