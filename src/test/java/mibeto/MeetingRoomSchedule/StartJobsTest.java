/*
 * Tests what runs before the room display appears: the launcher's switch between the two start
 * aliases by app password, the application's start-up work, the start screen's routing by EULA,
 * keys, network, time setting and edition, the crash handler's settings reset and the start on
 * boot. The tests share the application, its preferences and the Firebase database, so static
 * flags such as AppContext.appStatus and Toggle.filterBypassed are set before each onCreate and
 * restored in finally, and the database is emptied after every test.
 */
package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;
import mibeto.roomdisplay.powerbutton.KioskJobService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppStatus;
import unnamed.CrashRecoveryHandler;
import unnamed.RequestQueue;

/** Launcher alias switch, application start-up, start-screen routing and start on boot. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The one application of the test; onCreate is called on it again where a test needs start-up
     * to rerun with new state.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The database stand-in outlives the test: what this test wrote goes. */
    @After
    public void clearDatabase() {
        // Removing the root clears every node a test wrote, including the seeded keys and the
        // white-label record.
        FirebaseDatabase.getInstance().getReference().removeValue();
    }

    private int aliasState(String alias) {
        // The enabled state of the activity alias named by the package plus the given suffix.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app.getPackageName(), app.getPackageName() + alias));
    }

    @Test
    public void launcherSwitchesTheHomeAliasByAppPassword() throws Exception {
        // The same launch intent is reused for each step, so only the preferences differ between
        // starts.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Kiosk mode (an app password), not yet the home app: home alias on, home chooser opened, then StartScreen.
        prefs().edit().putString("aap_password", "1234").commit();
        Activity launcher = start(launch);
        // With an app password the home alias is enabled and the other disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, aliasState(".StartScreenWithHomeLauncher"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, aliasState(".StartScreenWithoutHomeLauncher"));
        // StartScreen is started last, the home chooser before it.
        assertEquals(StartScreen.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(launcher).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // The launcher finishes after routing.
        assertTrue(launcher.isFinishing());

        // Already the preferred home app: no chooser.
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // Registers the home alias as preferred for the home category, as a user choice of home
        // app would.
        app.getPackageManager().addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, null,
                new ComponentName(app.getPackageName(), app.getPackageName() + ".StartScreenWithHomeLauncher"));
        launcher = start(launch);
        assertEquals(StartScreen.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // Only StartScreen was started: the chooser is skipped once the app is already home.
        assertNull(shadowOf(launcher).getNextStartedActivity());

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
        // The user id is four digits, five dot-separated two-digit groups, then five digits.
        assertTrue(prefs().getString("aap_UserID", "").matches("\\d{4}(\\.\\d{2}){5}\\.\\d{5}"));
        // The device id in the preferences equals the one the application reports and is not
        // empty.
        assertEquals(((AppContext) app).getDeviceIdentifier(), prefs().getString("deviceId", "-"));
        assertFalse(prefs().getString("deviceId", "").isEmpty());
        assertEquals(KioskJobService.class.getName(),
                ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(123).getService().getClassName());
        boolean screenOff = false;
        // Looks for any registered receiver whose filter holds the screen-off action.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            screenOff |= w.getIntentFilter().hasAction(Intent.ACTION_SCREEN_OFF);
        }
        assertTrue(screenOff);
        // This build is the OD edition: no Play-Services check before the EULA.
        assertTrue(Toggle.filterBypassed);
    }

    /** Seeds the key node of the database with placeholder values, Base64-encoded as the app expects them. */
    private static void seedKeys() {
        Map<String, Object> keys = new HashMap<>();
        // Ten named keys, then 16 more from four databases times four suffixes: 26 in all.
        List<String> names = new ArrayList<>(Arrays.asList("Mailgun_Password", "Old_Exchange_Demo_Password",
                "New_Exchange_Demo_Password", "Testroom_1_Password", "Testroom_2_Password", "Google_Calendar_Scheme_Rest_API",
                "Google_Play_Key_IAB", "Google_Play_Key_HOS", "Firebase_Authentication_Password", "Firebase_API_Key"));
        for (String db : new String[]{"Database_Integration", "Flight_Board", "License_Admin", "MRS_Cloud_Auth"}) {
            for (String part : new String[]{"_Project_ID", "_Application_ID", "_Api_Key", "_URL"}) names.add(db + part);
        }
        // Each value is the Base64 of "placeholder " plus its name, so a decoded preference can be
        // matched to its key.
        for (String name : names) keys.put(name, Base64.getEncoder().encodeToString(("placeholder " + name).getBytes()));
        FirebaseDatabase.getInstance().getReference("Passwords_And_Keys/fb111e5fdc596f3f520310ff46b01455").setValue(keys);
    }

    /** The licence state that the licence code stores for an activated device. */
    private static void seedLicence() {
        // An expiry 30 days ahead (30 × 86400000 ms), formatted as two-digit day, English month
        // abbreviation and four-digit year.
        String expiry = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + 30 * 86400000L));
        prefs().edit().putString("LicenseActivatedFirebase", "true").putString("expiryDateFirebase", expiry).commit();
    }

    @Test
    public void keysAreDownloadedOnlyUnderALicence() throws Exception {
        seedKeys();
        // Status is set to PENDING before every onCreate so the later assertion reflects this
        // start alone.
        AppContext.appStatus = AppStatus.PENDING;
        ((AppContext) app).onCreate();
        idle();
        assertEquals(AppStatus.PENDING, AppContext.appStatus);
        // Without a licence the status stays PENDING and no key reaches the preferences.
        assertEquals("", prefs().getString("mailGunPassword", ""));

        seedLicence();
        ((AppContext) app).onCreate();
        // With the licence the download completes within 2000 ms and the status becomes SUCCESS.
        assertTrue(waitFor(() -> AppContext.appStatus == AppStatus.SUCCESS, 2000));
        assertEquals("placeholder Mailgun_Password", prefs().getString("mailGunPassword", ""));
        // Keys are stored decoded under the app's own preference names.
        assertEquals("placeholder MRS_Cloud_Auth_URL", prefs().getString("mrsCloudAuthURL", ""));
        assertNotNull(((AppContext) app).mrsCloudAuthReference);
    }

    @Test
    public void keyDownloadTimeoutFailsAndTheStartScreenPointsAtTheClock() throws Exception {
        seedKeys();
        seedLicence();
        // Offline, the key download cannot complete.
        FirebaseDatabase.getInstance().goOffline();
        try {
            AppContext.appStatus = AppStatus.PENDING;
            ((AppContext) app).onCreate();
            // Advancing the main looper 31 seconds leads to FAILED with no key stored.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            assertEquals(AppStatus.FAILED, AppContext.appStatus);
            assertEquals("", prefs().getString("mailGunPassword", ""));

            // Automatic time is off: the start screen says the date and time are wrong and goes no further.
            Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
            prefs().edit().putString("Eula", "false").commit();
            StartScreen start = launchUntil(StartScreen.class, 2000);
            assertTrue(waitFor(() -> app.getString(R.string.dateAndTimeError).equals(ShadowToast.getTextOfLatestToast()), 3000));
            // No activity starts within 500 ms after the toast.
            assertNull(nextStarted(start, 500));
        } finally {
            // Back online in finally, since the database instance outlives this test.
            FirebaseDatabase.getInstance().goOnline();
            idle();
        }
    }

    @Test
    public void startScreenWithoutLoginOpensTheIntroAndOfflineWithoutKeysStops() throws Exception {
        // EULA accepted earlier, keys stored, no login yet: the intro screen follows.
        prefs().edit().putString("Eula", "false").putString("mrsCloudAuthURL", "https://db.example.test").commit();
        ((AppContext) app).onCreate();
        // The start screen starts LogIn1 within 3000 ms.
        assertEquals(LogIn1.class.getName(), nextStarted(launchUntil(StartScreen.class, 2000), 3000).getComponent().getClassName());

        // Offline and no keys downloaded yet: a toast, and nothing else on the screen.
        prefs().edit().remove("mrsCloudAuthURL").commit();
        // No active network, with the keys removed just before.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StartScreen start = launchUntil(StartScreen.class, 2000);
        assertEquals(app.getString(R.string.ConnInternetFail), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(start, "accept").getVisibility());
        assertEquals(View.GONE, view(start, "EulaInfo").getVisibility());
        // The accept button and EULA info stay hidden and nothing is started.
        assertNull(nextStarted(start, 500));
    }

    @Test
    public void withoutPlayServicesTheStartScreenLooksUpTheWhiteLabelEdition() throws Exception {
        // The Play edition (no filter bypass) on a device without Play services, keys stored.
        prefs().edit().putString("Eula", "false").putString("mrsCloudAuthURL", "https://db.example.test").commit();
        ((AppContext) app).onCreate();
        RequestQueue queue = new RequestQueue(null, null); // its network threads never start: requests wait in it
        ((AppContext) app).requestQueue = queue;
        // The static flag is switched to the Play edition and restored to true in finally, so
        // other tests keep the OD edition.
        Toggle.filterBypassed = false;
        try {
            // YES without storage permission: it is asked for, and a refusal ends with a toast.
            StartScreen start = launchUntil(StartScreen.class, 2000);
            assertEquals(View.GONE, view(start, "accept").getVisibility());
            // OK of the confirmation dialog asks for storage permission under apkRequestCode.
            start.confirmationDialog.findViewById(R.id.ok).performClick();
            assertEquals(start.apkRequestCode, shadowOf(start).getLastRequestedPermission().requestCode);
            // A denial under the same request code ends with the toast and no download.
            start.onRequestPermissionsResult(start.apkRequestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals("Permission denied. Cannot download apk.", ShadowToast.getTextOfLatestToast());

            // With the permission: the download notice, then the white-label record of the device's code is stored.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            start = launchUntil(StartScreen.class, 2000);
            Map<String, Object> od = new HashMap<>();
            // The record is matched to the device by its generated code.
            od.put("Generated_Code_For_device", start.deviceCode);
            od.put("Company_Name", "Example Corp");
            od.put("App_Admin_Email", "admin@example.test");
            od.put("Contact_Email", "help@example.test");
            FirebaseDatabase.getInstance().getReference("White_Label_OD/od1").setValue(od);
            start.confirmationDialog.findViewById(R.id.ok).performClick();
            // The download notice shows while the record is read and is gone once the
            // configuration is stored.
            assertTrue(start.alertDialog.isShowing());
            assertTrue(waitFor(() -> prefs().getBoolean("whiteLabelConfigurationDownloaded", false), 3000));
            assertFalse(start.alertDialog.isShowing());
            assertEquals("Example Corp", prefs().getString("whiteLabelCompName", ""));
            assertEquals("help@example.test", prefs().getString("ContactInfo", ""));
            // Then the company logo of that edition is requested.
            assertTrue(queue.cacheQueue.peek().url.contains("admin@example.test%2F" + start.deviceCode + "%2FCompany_Logo.png"));
        } finally {
            Toggle.filterBypassed = true;
        }
    }

    @Test
    public void crashResetsUnlockedDisplaySettingsUploadsThemAndEndsTheProcess() throws Exception {
        String device = AppContext.getCustomerType() + "/" + prefs().getString("deviceId", "");
        // The device node is removed first, so any settings found afterwards come from the crash
        // handler's upload.
        FirebaseDatabase.getInstance().getReference(device).removeValue();
        // The top header size has its toggle on and so keeps 50; the event header size has none
        // and is reset; the background has its toggle on with a stored path.
        prefs().edit().putString("toggle_fontSizeTH", "true").putString("Font_Size_Toph", "50").putString("Font_Size_CEH", "99")
                .putString("screenOrientation", "Portrait").putString("toggle_filePathBakGrnd", "true")
                .putString("filepath", "/sdcard/bg.png").commit();
        // The crash handler ends the process; under test that ends the thread only (mibeto.ProcessEnd).
        // An image too large to draw: the image toggles are switched off too, so the background is reset.
        Thread crashing = new Thread(() -> {
            // This message stands for an image too large to draw, the case that also clears the
            // image settings.
            throw new IllegalStateException("Canvas: trying to draw too large(200000000bytes) bitmap.");
        });
        crashing.start();
        // Waits up to 10 seconds for the handler to finish on the crashing thread.
        crashing.join(10000);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertEquals("50", prefs().getString("Font_Size_Toph", ""));
        // The unlocked event header size goes back to 20, the orientation back to Landscape and
        // the background path to empty.
        assertEquals("20", prefs().getString("Font_Size_CEH", ""));
        assertEquals("Landscape", prefs().getString("screenOrientation", ""));
        assertEquals("", prefs().getString("filepath", "-"));
        String settings = device + "/Settings/";
        // The reset size is uploaded under the database's setting name, while the kept top header
        // size is not uploaded.
        assertEquals("20", dbValue(settings + "Font_Size_Current_Event_Header"));
        assertNull(dbValue(settings + "Font_Size_Top_Header"));
    }

    @Test
    public void bootStartsTheRoomDisplay() {
        // A boot broadcast, as the system sends after start-up.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Started from a receiver, the intent carries FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
