package mibeto.MeetingRoomSchedule;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

public class ScreenOnOffAlarmReceiver extends BroadcastReceiver {
    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager sPM = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP makes acquiring this full wake lock turn the screen on.
        PowerManager.WakeLock aWakeLock = sPM.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "myApp: My wakelock");

        Log.d("screenOnTimer", " wakelock alaramReceiver 24: " + aWakeLock);
        // A new lock object is created on every broadcast. It is released right after acquiring;
        // ON_AFTER_RELEASE keeps the screen on for the normal user activity timeout.
        if((aWakeLock != null) && (!aWakeLock.isHeld())) {
            aWakeLock.acquire();
            Log.d("screenOnTimer", " acuire lock alaramReceiver: ");
            Log.i("Kiosk_service", "acuire lock main activity");
            aWakeLock.release();
        }
    }
}
