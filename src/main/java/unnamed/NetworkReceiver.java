/*
 * Reads the active network from the system connectivity service on every broadcast and writes one
 * debug log line. It changes no state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/** Logs connectivity changes while the start screen has it registered. */
public final class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both log connected: false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        Log.d("network", "connected: " + (info != null && info.isConnected()));
    }
}
