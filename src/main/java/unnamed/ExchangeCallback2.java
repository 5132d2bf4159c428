package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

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

    @Override
    public void onConnectionChanged(String timestamp, boolean connected) {
        SharedPreferences prefs = activity.getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences.Editor editor = prefs.edit();
        String status;
        if (connected) {
            status = activity.getString(R.string.connected);
            editor.putString("databaseConnectionLostMoreThanOneWeek", "true");
            editor.putString("databaseConnectionLostTimeStamp", "");
        } else {
            status = activity.getString(R.string.disconnected);
            if (prefs.getString("databaseConnectionLostTimeStamp", "").isEmpty()) {
                editor.putString("databaseConnectionLostTimeStamp", timestamp);
            }
        }
        editor.apply();
        Log.d("databaseConnection", "databaseConnectionStatus: " + connected);
        activity.checkDatabaseConnectivity(status);
    }

    /** Whether the device-info listener could be attached. */
    public void onResult(boolean attached) {
        Log.d("deviceInfo", "device info listener attached: " + attached);
    }

    /** The device's changed settings are stored (true), or the wait was interrupted. */
    public void onComplete(boolean ready) {
        Log.d("deviceInfo", "device info changed, reload: " + ready);
        if (ready) {
            activity.setDisplay();
            activity.accountSettingsEnabledFromWebAdmin();
        }
    }
}
