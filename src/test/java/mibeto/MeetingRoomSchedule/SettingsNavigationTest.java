/*
 * Tests the settings hub, Main_Settings: each area button starts its own activity, back returns to
 * MainActivity, and after a minute without use the hub starts MainActivity and finishes.
 */
package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings hub: each area opens its screen; back, or a minute without use, returns to the room display. */
@RunWith(RobolectricTestRunner.class)
public class SettingsNavigationTest {

    @Test
    public void settingsHubOpensEachAreaAndReturnsToTheRoomDisplay() throws Exception {
        // As MainActivity opens it when no app password is set.
        Main_Settings hub = (Main_Settings) start(new Intent(RuntimeEnvironment.getApplication(), Main_Settings.class));
        // Each pair holds the view name the helper clicks and the class the hub is expected to
        // start.
        String[][] areas = {{"stylebtnImage", Style_Settings.class.getName()}, {"connbtnImage", Conn_Settings_main.class.getName()},
                {"adminbtnImage", Admin_Settings.class.getName()}, {"PriceInfoImage", PriceInfo.class.getName()},
                {"HelpImage", Help.class.getName()}};
        for (String[] area : areas) {
            click(hub, area[0]);
            // getNextStartedActivity takes the started intent off the record, so each click is
            // checked on its own.
            assertEquals(area[1], shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        hub.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // Left open for a minute: back to the room display, and the hub closes.
        hub = (Main_Settings) start(new Intent(RuntimeEnvironment.getApplication(), Main_Settings.class));
        // 61 seconds of main looper time, just past the minute without use.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(MainActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }
}
