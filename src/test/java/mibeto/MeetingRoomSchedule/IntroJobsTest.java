/*
 * Robolectric tests that walk the intro activities LogIn1, LogIn2 and LogIn3 against the Firebase
 * database, Auth and Storage the app uses. Two tests start LogIn1 and answer its takeover dialog
 * through takeOverConfiguration. They then check that the earlier install's record either leaves
 * the screen in place, or is copied and opens MainActivity, which assertRestoredDisplay checks.
 * The database and registered users carry over between tests, so @After wipes both. The third test
 * follows the intro buttons to registration, price info and demo.
 */
package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The intro screens: restoring the configuration of an earlier install, then register, demo and prices. */
@RunWith(RobolectricTestRunner.class)
public class IntroJobsTest {
    /**
     * Cast to AppContext for the device identifier, so the application these tests run under must
     * be an AppContext.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /** The database stand-in outlives the test: what this test wrote goes. */
    @After
    public void clearDatabase() {
        // The display's timers are stopped before the wipe, so they do not keep running against
        // the emptied database after the test.
        if (main != null) main.stopAllTimers(false);
        FirebaseDatabase.getInstance().getReference().removeValue();
        // Drops the accounts made with registerUserForTest, so the admin registered with "old-key"
        // in one test does not exist in the next.
        FirebaseAuth.resetForTest();
    }

    /**
     * Returns null when nothing was started within 3 seconds; otherwise the started activity's
     * class name, compared against expected classes.
     */
    private static String startedClass(Activity from) throws InterruptedException {
        Intent next = nextStarted(from, 3000);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Answers YES to the question whether to take over the configuration, granting the storage permission asked for. */
    private static void takeOverConfiguration(LogIn1 intro) {
        // The permission request must carry the activity's own request code, because the granted
        // result below is fed back with that same code.
        intro.alertDialog.findViewById(R.id.ok).performClick();
        assertEquals(intro.permissionRequestCode, shadowOf(intro).getLastRequestedPermission().requestCode);
        shadowOf(intro).clearNextStartedActivities(); // the system's permission screen
        // A granted result through the activity's own callback is what lets it go on to look up
        // the earlier install.
        intro.onRequestPermissionsResult(intro.permissionRequestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /** The earlier install's look (database keys of its Settings node) and its pictures in the Storage stand-in. */
    private static Map<String, Object> earlierInstall(String device) throws Exception {
        // Each picture holds its own name's bytes, so a downloaded copy has a known size:
        // Company_Logo is 12 bytes, which the first test checks on filepath2.
        for (String picture : new String[]{"Background_Image", "Company_Logo", "Top_Header_Info_Picture"}) {
            File file = File.createTempFile(picture, ".png");
            Files.write(file.toPath(), picture.getBytes());
            FirebaseStorage.getInstance().getReference().child("images/" + device + "/" + picture + ".png").putFile(Uri.fromFile(file));
        }
        // Keys as they appear under the earlier install's Settings node; assertRestoredDisplay
        // checks each value on the opened display.
        Map<String, Object> settings = new HashMap<>();
        settings.put("Company_Name", "Acme Rooms");
        settings.put("Font_Size_Top_Header", "44");
        settings.put("Font_Family_Top_header", "Lora");
        settings.put("Location", "Orion");
        return settings;
    }

    /** The room display that the intro screen opened shows the earlier install's company name, header size, room name and pictures. */
    private void assertRestoredDisplay(LogIn1 intro) throws Exception {
        // Up to 10 seconds, because the database read and picture downloads come before
        // MainActivity starts; kept in main so @After can stop it.
        main = (MainActivity) start(nextStarted(intro, 10000));
        assertEquals("Acme Rooms", main.messageText.getText().toString());
        assertEquals("Orion", main.topHeaderView.getText().toString());
        // The font family is checked in the preferences under its own key, not on a view.
        assertEquals("Lora", prefs().getString("Font_Family_Toph", ""));
        // getTextSize is in pixels, and dividing by scaledDensity gives sp, so the stored "44"
        // must be applied as 44 sp.
        assertEquals(44f, main.topHeaderView.getTextSize() / main.getResources().getDisplayMetrics().scaledDensity, 0.01);
        // The "-" default makes a missing preference fail instead of matching; the logo bitmap
        // must be decoded from the downloaded file at filepath2.
        assertEquals(prefs().getString("filepath2", "-"), shadowOf(((BitmapDrawable) main.logoImage.getDrawable()).getBitmap()).getCreatedFromPath());
        assertTrue(new File(prefs().getString("filepath", "-")).length() > 0);
        assertNotNull(((BitmapDrawable) main.findViewById(R.id.mainRoot).getBackground()).getBitmap());
        assertTrue(new File(prefs().getString("topHeaderInfoPicture", "-")).length() > 0);
    }

    /** The Play edition of the app is installed on this device: the intro screen offers to take over its configuration. */
    private void installPlayEdition() {
        PackageInfo play = new PackageInfo();
        play.packageName = "example.MeetingRoomSchedule";
        play.applicationInfo = new ApplicationInfo();
        play.applicationInfo.packageName = play.packageName;
        shadowOf(app.getPackageManager()).installPackage(play);
    }

    @Test
    public void earlierConfigurationIsTakenOverAndTheRoomDisplayOpens() throws Exception {
        // The Play edition is installed on this device, which has Play services.
        installPlayEdition();
        // The finally block puts back SERVICE_MISSING, the state the other tests run in, including
        // the REST sign-in test below.
        GoogleApiAvailability.setStatusForTest(ConnectionResult.SUCCESS);
        try {
            String device = ((AppContext) app).getDeviceIdentifier();
            // Clearing the Play node first guarantees the first attempt finds no record.
            FirebaseDatabase.getInstance().getReference("Google_Play_Customer/" + device).removeValue();
            // No record of an earlier install: the intro screen stays.
            LogIn1 intro = (LogIn1) start(new Intent(app, LogIn1.class));
            takeOverConfiguration(intro);
            // No activity started within half a second counts as the intro screen staying.
            assertNull(nextStarted(intro, 500));

            // The earlier install's record (the look-up checks the Play edition's node, the load reads this edition's).
            Map<String, Object> record = new HashMap<>();
            record.put("License/Email", "room@example.test");
            record.put("Settings", earlierInstall(device));
            // A key with slashes, such as "License/Email", makes updateChildren write that nested
            // path while leaving the node's other children.
            FirebaseDatabase.getInstance().getReference("Google_Play_Customer/" + device).updateChildren(record);
            FirebaseDatabase.getInstance().getReference(AppContext.getCustomerType() + "/" + device).updateChildren(record);
            intro = (LogIn1) start(new Intent(app, LogIn1.class));
            takeOverConfiguration(intro);
            assertRestoredDisplay(intro);
            String node = AppContext.getCustomerType() + "/" + device;
            // After the takeover, the app writes its own user ID into this edition's licence
            // record.
            assertEquals(prefs().getString("aap_UserID", "-"), dbValue(node + "/License/User_ID"));
            assertEquals("44", dbValue(node + "/Settings/Font_Size_Top_Header"));
            assertEquals("true", prefs().getString("package1Purchased", ""));
            assertFalse(prefs().getString("LicenseExpiryDateFirebase", "").isEmpty());
            // 12 bytes, the length of "Company_Logo", shows the logo was downloaded rather than
            // left empty.
            assertEquals("Company_Logo".length(), new File(prefs().getString("filepath2", "")).length());
        } finally {
            GoogleApiAvailability.setStatusForTest(ConnectionResult.SERVICE_MISSING);
        }
    }

    @Test
    public void withoutPlayServicesTheAppsAccountSignsInOverRestAndItsRegistrationIsTakenOver() throws Exception {
        // Servers are started here because sign-in and the picture download go over REST and the
        // registration mail is read with mailTo.
        startServers();
        installPlayEdition();
        String admin = app.getString(R.string.firebaseAdminEmail);
        // The app signs in with "app-key", but the admin account is first registered with
        // "old-key", so every attempt in the first round is refused.
        prefs().edit().putString("firebaseAuthenticationPassword", "app-key").commit();
        // The uid keys the users node that holds the earlier registration and its look.
        String uid = FirebaseAuth.registerUserForTest(admin, "old-key");
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/License/Email").setValue("ada@example.test");
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/Settings").setValue(earlierInstall(((AppContext) app).getDeviceIdentifier()));
        // A wrong password is refused: after the third try the registration did not work.
        takeOverConfiguration((LogIn1) start(new Intent(app, LogIn1.class)));
        assertTrue(waitFor(() -> app.getString(R.string.AdminSettingsToast13).equals(ShadowToast.getTextOfLatestToast()), 10000));

        // Registering the admin again with the app's password lets the second intro screen sign
        // in.
        FirebaseAuth.registerUserForTest(admin, "app-key");
        LogIn1 intro = (LogIn1) start(new Intent(app, LogIn1.class));
        takeOverConfiguration(intro);
        String node = AppContext.getCustomerType() + "/" + ((AppContext) app).getDeviceIdentifier();
        String license = node + "/License/";
        // The registered flag is awaited first; email and company name must then have been copied
        // from users/<uid> into this edition's node.
        assertTrue(waitFor(() -> "true".equals(dbValue(license + "User_Successfully_Registered")), 10000));
        assertEquals("ada@example.test", dbValue(license + "Email"));
        assertEquals("Acme Rooms", dbValue(node + "/Settings/Company_Name"));
        // The pictures come through Storage's REST form; then the room display opens.
        assertRestoredDisplay(intro);
        // The success mail goes to the address in AdminSettingsEmailMessage1Temp, with the edition
        // tag before the subject text.
        assertNotNull(mailTo(app.getString(R.string.AdminSettingsEmailMessage1Temp),
                app.getString(R.string.appTypeInEmailSub) + " " + app.getString(R.string.AdminSettingsUserSuccessfullyRegistered)));
    }

    @Test
    public void introScreensLeadToRegisterDemoAndPrices() throws Exception {
        // Each intro button starts the next screen, which start() then brings up from the caught
        // intent.
        Activity intro = start(new Intent(app, LogIn1.class));
        click(intro, "LogIn1Button");
        intro = start(nextStarted(intro, 1000));
        click(intro, "LogIn2Button");
        LogIn3 last = (LogIn3) start(nextStarted(intro, 1000));

        // LogIn3 stays open after each click, so its three buttons are tried in turn on the same
        // activity.
        click(last, "LogIn3RegBtn");
        assertEquals(Admin_Settings.class.getName(), startedClass(last));
        click(last, "LogIn3TextView3");
        assertEquals(PriceInfo.class.getName(), startedClass(last));
        // Demo mode is picked by writing a Demo calendar type, the exchange save mode and the demo
        // Exchange user into the preferences.
        click(last, "LogIn3DemoBtn");
        assertEquals(MainActivity.class.getName(), startedClass(last));
        assertEquals("Demo", prefs().getString("connectedCalendarType", ""));
        assertEquals("exchange", prefs().getString("Save&Exit", ""));
        assertEquals(app.getString(R.string.ConnExchangeUserDemo), prefs().getString("ExchangeUser", ""));

        // Once registered, the last intro screen forwards to the room display.
        prefs().edit().putString("aap_email", "room@example.test").commit();
        // With aap_email set, LogIn3 opens the room display on its own, without any click.
        assertEquals(MainActivity.class.getName(), startedClass(start(new Intent(app, LogIn3.class))));
    }
}
