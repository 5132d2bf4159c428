/*
 * Back handler that is always enabled (super(true)). Depending on kind, it either opens the
 * settings menu or swallows the press.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import mibeto.MeetingRoomSchedule.Main_Settings;

/**
 * Back-button handler of a settings or login screen, chosen by kind:
 * 0 - a connection screen: back opens the settings menu (Main_Settings), like the other
 * connection screens do;
 * any other kind - the login screen: back is swallowed, the login has to be finished or the
 * app left through the home button.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final byte kind;

    public BackPressedCallback(Activity activity, byte kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 0) {
            // Starts Main_Settings without finishing this activity, so the connection screen stays
            // on the back stack beneath it.
            activity.startActivity(new Intent(activity, Main_Settings.class));
        } else {
            // It only logs and never calls finish, so the login screen stays in place.
            Log.d("LogIn", "back ignored on the login screen");
        }
    }
}
