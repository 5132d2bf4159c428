/*
 * Briefly takes a wake lock that switches the display back on when the screen goes off. Any other
 * broadcast is ignored, and so is a screen-off while the kiosk preference is cleared.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Keeps a kiosk display awake: when the screen goes off (power button) while kiosk mode is on
 * ("pref_kiosk_mode"), the screen is switched on again at once.
 */
public final class ScreenOffReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) return;
        // A missing preference reads as false, so kiosk mode stays off until it is saved.
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_kiosk_mode", false)) return;
        Log.i("Kioskservice", "screen off in kiosk mode: waking up");
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "kiosk:wakeup");
        // The timeout bounds the lock. Releasing at once is enough, because ACQUIRE_CAUSES_WAKEUP
        // turns the screen on when the lock is acquired and ON_AFTER_RELEASE keeps it on a while
        // after release.
        wakeLock.acquire(1000L);
        wakeLock.release();
    }
}
