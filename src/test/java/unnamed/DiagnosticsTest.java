/*
 * Starts MainActivity with the admin debug log switched on in the preferences. It then checks
 * three things: a screen-access hit was recorded for the main activity; the log file path is
 * stored and the file holds the current createApiTimerTask value; and lowering MaxLogSizeInBytes
 * to one byte makes the app set debugExpLog to "false" and stop writing. The finally block turns
 * the log off and stops the timers, so neither outlives the test.
 */
package unnamed;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.roomdisplay.powerbutton.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Diagnostics of the room display: the admin's debug log of the timers (with its size limit) and the analytics events. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {

    @Test
    public void debugLogRecordsTheTimersUntilItsSizeLimitAndTheScreenIsTracked() throws Exception {
        prefs().edit().putString("Eula", "false").putString("LogIn", "room@example.test").putString("mrsCloudAuthURL", "https://db.example.test")
                .putString("debugExpLog", "true").putString("debugExpLogDurationInMillis", "100").commit();
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
        MainActivity m = launchUntil(MainActivity.class, 5000);
        try {
            assertTrue(AnalyticsTracker.hits.stream().anyMatch(h -> h.containsValue("Accessed_Screen") && h.containsValue("Main activity")));

            // The path is stored only once the app has created the log, so an empty value means it
            // is not there yet.
            assertTrue(waitFor(() -> !prefs().getString("filePathDebugExpLog", "").isEmpty(), 5000));
            File log = new File(prefs().getString("filePathDebugExpLog", ""));
            // The expected line is built from the stored createApiTimerTask value, so the log must
            // match what the timer last saved.
            assertTrue(waitFor(() -> log.exists() && read(log).contains("createApiTimerTask: " + prefs().getString("createApiTimerTask", "-")), 5000));
            // Past the size limit the log switches itself off and stops growing.
            m.MaxLogSizeInBytes = 1;
            assertTrue(waitFor(() -> "false".equals(prefs().getString("debugExpLog", "")), 5000));
            // A condition that is never true makes waitFor simply sleep its timeout; the two
            // lengths taken 400 ms apart must then be equal, showing nothing more is written.
            waitFor(() -> false, 300);
            long size = log.length();
            waitFor(() -> false, 400);
            assertEquals(size, log.length());
        } finally {
            prefs().edit().putString("debugExpLog", "false").commit();
            m.stopAllTimers(false);
        }
    }

    /**
     * Any read error yields an empty string, so a polling condition that uses it stays false
     * instead of throwing out of the lambda.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
