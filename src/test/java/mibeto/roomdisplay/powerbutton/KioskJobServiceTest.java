/*
 * Checks that the job scheduled when the application first starts is served by KioskJobService,
 * and that once kiosk mode is on the service brings MainActivity back only after a foreground app
 * other than the first one appears. The kiosk mode comes from a stored app password. The
 * foreground task is faked through the ActivityManager shadow, and the job is started by hand with
 * onStartJob. onStopJob and the reset of the static isEnabled flag at the end keep the service's
 * polling from running on into later tests.
 */
package mibeto.roomdisplay.powerbutton;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import mibeto.MeetingRoomSchedule.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

/** Kiosk mode: the job the app schedules at start brings the room display back when another app comes to the front. */
@RunWith(RobolectricTestRunner.class)
public class KioskJobServiceTest {

    /**
     * Each call replaces the shadow's whole task list with this one task, so only the latest
     * package counts as in front; only the package part of the component is chosen by the test.
     */
    private static void inFront(Context context, String packageName) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, packageName + ".Main");
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    @Test
    public void anotherAppInFrontBringsTheRoomDisplayBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Read before onCreate is called again below, so this is the job from the first
        // application start; getPendingJob returns null when no job has that id, and the next line
        // would then throw.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(123);
        assertEquals(KioskJobService.class.getName(), job.getService().getClassName());

        // Kiosk mode: the admin set an app password, and the app starts again; the Play Store in front may stay.
        prefs().edit().putString("Eula", "false").putString("LogIn", "room@example.test").putString("mrsCloudAuthURL", "https://db.example.test")
                .putString("aap_password", "1234").commit();
        ((AppContext) app).onCreate();
        MainActivity main = launchUntil(MainActivity.class, 5000);
        // What the start itself opened (the home app chooser of kiosk mode, the storage permission) is done with.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        inFront(app, "com.android.vending");
        KioskJobService service = Robolectric.buildService(KioskJobService.class).create().get();
        ShadowService shadow = shadowOf(service);
        try {
            assertTrue(service.onStartJob(null));
            // A false result means the 1.5 s timeout ran out with nothing started while the first
            // package stayed in front.
            assertFalse(waitFor(() -> shadow.peekNextStartedActivity() != null, 1500));

            inFront(app, "com.example.game");
            assertTrue(waitFor(() -> shadow.peekNextStartedActivity() != null, 3000));
            Intent back = shadow.getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            // The intent comes from a Service rather than an Activity, so it needs
            // FLAG_ACTIVITY_NEW_TASK to start MainActivity.
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        } finally {
            // Returning false tells JobScheduler not to reschedule; the service is then expected
            // to mark the job finished by itself, which the wait after the finally block checks.
            assertFalse(service.onStopJob(null));
            main.stopAllTimers(false);
            KioskJobService.isEnabled = false;
        }
        assertTrue(waitFor(() -> shadowOf(service).getIsJobFinished(), 3000));
    }
}
