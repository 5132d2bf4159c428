/*
 * Passes the room screen's database-connection changes to a LicenseManager. It also reacts to the
 * device-info listener by logging and, when the settings are ready, refreshing the screen.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import mibeto.MeetingRoomSchedule.MainActivity;

/**
 * Callbacks of the room screen (kind 0) for its database listeners:
 * <ul>
 * <li>the database connection state (.info/connected): a loss is time-stamped in the preferences
 * ("databaseConnectionLostTimeStamp", kept from the first loss), a reconnection clears it, and the
 * screen shows the state;</li>
 * <li>the device-info listener: when the admin's changed settings of the device are stored (their
 * pictures downloaded), the screen shows them, and a changed calendar connection is made again.</li>
 * </ul>
 */
public class ExchangeCallback2 extends ContextHolder implements ConnectionListener {
    public final MainActivity activity;
    public final byte kind;

    public ExchangeCallback2(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The licence manager's handling of the database connection (the loss time-stamped, the state shown). */
    @Override
    public void onConnectionChanged(String timestamp, boolean connected) {
        SharedPreferences prefs = activity.getSharedPreferences("MyPreferenceFile", 0);
        // A new LicenseManager with a fresh editor is built on every change, so nothing is kept
        // between calls here.
        new LicenseManager(prefs.edit(), prefs, activity).onDatabaseConnectionChanged(timestamp, connected);
    }

    /** Whether the device-info listener could be attached. */
    public void onResult(boolean attached) {
        // Only logs; nothing else depends on whether the listener was attached.
        Log.d("deviceInfo", "device info listener attached: " + attached);
    }

    /** The device's changed settings are stored (true), or the wait was interrupted. */
    public void onComplete(boolean ready) {
        Log.d("deviceInfo", "device info changed, reload: " + ready);
        // On false only the log line is written, and the screen stays as it was.
        if (ready) {
            // setDisplay runs first, so the display is refreshed before the account settings from
            // the admin are applied.
            activity.setDisplay();
            activity.accountSettingsEnabledFromWebAdmin();
        }
    }
}
