package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;

import mibeto.roomdisplay.powerbutton.AppContext;
import mibeto.roomdisplay.powerbutton.KioskJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppStatus;
import unnamed.CrashRecoveryHandler;

/** Launcher alias switch, application start-up, start-screen routing and start on boot. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private int aliasState(String alias) {
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app.getPackageName(), app.getPackageName() + alias));
    }

    @Test
    public void launcherSwitchesTheHomeAliasByAppPassword() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Kiosk mode (an app password), not yet the home app: home alias on, home chooser opened, then StartScreen.
        prefs().edit().putString("aap_password", "1234").commit();
        Activity launcher = start(launch);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, aliasState(".StartScreenWithHomeLauncher"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, aliasState(".StartScreenWithoutHomeLauncher"));
        assertTrue(shadowOf(launcher).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(StartScreen.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Already the preferred home app: no chooser.
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        shadowOf(app.getPackageManager()).addPreferredActivity(home,
                new ComponentName(app.getPackageName(), app.getPackageName() + ".StartScreenWithHomeLauncher"));
        launcher = start(launch);
        assertEquals(StartScreen.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // No app password: the aliases swap back.
        prefs().edit().putString("aap_password", "").commit();
        start(launch);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, aliasState(".StartScreenWithHomeLauncher"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, aliasState(".StartScreenWithoutHomeLauncher"));
    }

    @Test
    public void applicationStartPreparesTheDevice() {
        // Robolectric has run AppContext.onCreate for this test, as the system does on process start.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashRecoveryHandler);
        assertTrue(prefs().getString("aap_UserID", "").matches("\\d{4}(\\.\\d{2}){5}\\.\\d{5}"));
        assertEquals(((AppContext) app).getDeviceIdentifier(), prefs().getString("deviceId", "-"));
        assertFalse(prefs().getString("deviceId", "").isEmpty());
        assertEquals(KioskJobService.class.getName(),
                ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(123).getService().getClassName());
        boolean screenOff = false;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            screenOff |= w.getIntentFilter().hasAction(Intent.ACTION_SCREEN_OFF);
        }
        assertTrue(screenOff);
        // This build is the OD edition: no Play-Services check before the EULA.
        assertTrue(Toggle.filterBypassed);
    }

    @Test
    public void startScreenWithoutLoginOpensTheIntroAndOfflineWithoutKeysStops() throws Exception {
        // EULA accepted earlier, keys stored, no login yet: the intro screen follows.
        prefs().edit().putString("Eula", "false").putString("mrsCloudAuthURL", "https://db.example.test").commit();
        ((AppContext) app).onCreate();
        assertEquals(LogIn1.class.getName(), nextStarted(launchUntil(StartScreen.class, 2000), 3000).getComponent().getClassName());

        // Offline and no keys downloaded yet: a toast, and nothing else on the screen.
        prefs().edit().remove("mrsCloudAuthURL").commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StartScreen start = launchUntil(StartScreen.class, 2000);
        assertEquals(app.getString(mibeto.MeetingRoomSchedule.OD.R.string.ConnInternetFail), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(start, "accept").getVisibility());
        assertEquals(View.GONE, view(start, "EulaInfo").getVisibility());
        assertNull(nextStarted(start, 1000));
    }

    @Test
    public void bootStartsTheRoomDisplay() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
