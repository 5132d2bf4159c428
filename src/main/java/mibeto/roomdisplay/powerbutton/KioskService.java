/*
 * Runs the kiosk watch as a started service. onStartCommand launches at most one background
 * thread, which runs ActionRunnable2 with code 20, and onDestroy ends it through the shared
 * running flag. The static kioskModeEnabled flag follows the service's life so other code can read
 * it.
 */
package mibeto.roomdisplay.powerbutton;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import unnamed.ActionRunnable2;

/**
 * Kiosk watch for Android versions before 8 (from 8 on, KioskJobService does the same work):
 * while it runs, a background thread checks about once a second which app is in front and brings
 * the meeting-room screen back when another app has taken over (see ActionRunnable2 case 20).
 */
public class KioskService extends Service {
    /** Set by the admin settings: true while an admin password protects the app. */
    public static boolean isEnabled;
    /** True while a kiosk service is running its watch. */
    public static boolean kioskModeEnabled;

    public Context context;
    /** The watch thread loops while this stays true. */
    public volatile boolean running;
    private Thread watch;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("Kioskservice", "start: 'KioskService'");
        // A start command that arrives while the thread is alive does nothing, so repeated starts
        // never create a second watch thread. A thread that has already ended is replaced.
        if (watch == null || !watch.isAlive()) {
            running = true;
            kioskModeEnabled = true;
            watch = new Thread(new ActionRunnable2(this, (byte) 20));
            watch.start();
        }
        // START_NOT_STICKY: if the system kills the process, the service is not recreated until
        // something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The thread is not interrupted or joined here. Clearing running only lets its loop end,
        // so it may finish its current pass after onDestroy returns.
        running = false;
        kioskModeEnabled = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
