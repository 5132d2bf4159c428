/*
 * Runs the kiosk job that AppContext schedules on API 26 and later. onStartJob starts a
 * BackgroundTask4 on a new thread and reports that work is still going on, and onStopJob clears
 * isRunning without asking for a reschedule.
 */
package mibeto.roomdisplay.powerbutton;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import unnamed.BackgroundTask4;

public class KioskJobService extends JobService {
    public static boolean isEnabled;
    public KioskJobService serviceInstance = null;
    public boolean isRunning = true;

    @Override
    public final boolean onStartJob(JobParameters params) {
        Log.i("Kioskservice", "on start  Job KioskService");

        serviceInstance = this;
        new Thread(new BackgroundTask4(this, params, (byte) 16, false)).start();
        // Returning true keeps the job active after this method returns, while the background
        // thread goes on working.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        Log.i("Kioskservice", "on stop job");
        isRunning = false;
        return false;
    }

}
