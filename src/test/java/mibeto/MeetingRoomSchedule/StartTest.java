/*
 * Drives the app from its launcher entry under Robolectric and checks where the start chain lands.
 * A fresh install stops at the EULA, and accepting it stores "false" under Eula and opens LogIn1.
 * A device that already has the EULA accepted and a login stored goes straight to MainActivity.
 * Each test calls keysStored first, then launchUntil follows the started intents hop by hop.
 */
package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import mibeto.roomdisplay.powerbutton.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start chain: AppContext, LauncherActivity, StartScreen, then the EULA, the intro screen or the room display. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Keys are downloaded only under a valid licence (AppContext.onCreate), and the start screens wait for them:
     * the tests begin behind that check, with the keys stored as a licensed device has them, and start the app again.
     */
    private static void keysStored() {
        // commit writes synchronously, so the value is in the preferences before onCreate runs
        // again and reads them.
        prefs().edit().putString("mrsCloudAuthURL", "https://db.example.test").commit();
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
    }

    @Test
    public void firstRunShowsTheEulaAndAcceptOpensTheIntroScreen() throws Exception {
        keysStored();
        StartScreen start = launchUntil(StartScreen.class, 2000);
        assertEquals(View.VISIBLE, view(start, "accept").getVisibility());
        assertTrue(text(start, "EulaInfo").length() > 0);

        click(start, "accept");
        Intent next = nextStarted(start, 2000);
        assertEquals(LogIn1.class.getName(), next.getComponent().getClassName());
        // The second test marks a later start with this same "false".
        assertEquals("false", prefs().getString("Eula", ""));
        LogIn1 intro = (LogIn1) mibeto.TestSupport.start(next);
        assertEquals(View.VISIBLE, view(intro, "LogIn1Button").getVisibility());
    }

    @Test
    public void storedLoginOpensTheRoomDisplay() throws Exception {
        // A later start of a registered device: EULA accepted, login stored.
        prefs().edit().putString("Eula", "false").putString("LogIn", "room@example.test").commit();
        keysStored();

        MainActivity main = launchUntil(MainActivity.class, 5000);
        // The condition never holds, so this idles the main looper and sleeps for half a second,
        // giving posted and background work time before clockText is read.
        waitFor(() -> false, 500);
        assertNotNull(main.clockText);
        assertTrue(main.clockText.getText().length() > 0);
    }
}
