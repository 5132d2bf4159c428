/*
 * Writes the device's licence record to the Firebase database, starts MainActivity as a registered
 * device, and checks what the licence check writes to the preferences, to the database and to the
 * mail server. The first test covers a valid licence: premium flags, the User_Status written back,
 * the queued update download and its install prompt, and the expiry mails once the end date is
 * moved to five days out. The second covers an expired trial, then calls
 * LicenseManager.checkLicenseExpiryOffline directly with stored expiry dates around today. The
 * @After hook stops the last started activity's timers.
 */
package unnamed;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The licence and trial checks of the room display (the licence record in Firebase decides which features stay on,
 * offline the stored expiry date with its grace period), and the self-update check a licence turns on.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {
    private MainActivity main;

    @After
    public void stopTimers() {
        if (main != null) main.stopAllTimers(false);
    }

    /**
     * The offset is multiplied as a long: 60 days is 60 * 86400000 = 5184000000 ms, beyond the int
     * range. The output uses US month names, matching the dd-MMM-yyyy strings the app stores and
     * compares.
     */
    private static String day(int fromToday) {
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new java.util.Date(System.currentTimeMillis() + fromToday * 86400000L));
    }

    /**
     * The customer type, then the device identifier: the same path the licence is written under
     * and User_Status is read from.
     */
    private static String devicePath() {
        return AppContext.getCustomerType() + "/" + AppContext.getInstance().getDeviceIdentifier();
    }

    /** The device's licence record (as the web admin keeps it), then the room display started as on a registered device. */
    private MainActivity startWithLicence(String... keyValues) throws Exception {
        // keyValues must come as key, value pairs; pairs that repeat Email or Mode_Of_App replace
        // the defaults put first.
        DatabaseReference device = FirebaseDatabase.getInstance().getReference(devicePath());
        Map<String, Object> licence = new HashMap<>();
        licence.put("Email", "admin@example.test");
        licence.put("Mode_Of_App", "online");
        for (int i = 0; i < keyValues.length; i += 2) licence.put(keyValues[i], keyValues[i + 1]);
        // The record is written before the application's onCreate runs again, so it already exists
        // when the app first reads it.
        device.child("License").setValue(licence);
        prefs().edit().putString("Eula", "false").putString("LogIn", "admin@example.test").putString("screenOnOffTimerState", "true")
                .putString("mrsCloudAuthURL", "https://db.example.test").commit();
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
        // Also stored in the field so the @After hook can stop this activity's timers.
        return main = launchUntil(MainActivity.class, 5000);
    }

    @Test
    public void validLicenceUnlocksFeaturesAndDownloadsANewerBuild() throws Exception {
        // The side-loaded edition's update record names a newer build; storage may be written (the download needs it).
        Map<String, Object> update = new HashMap<>();
        update.put("Update_Version_OD", "2");
        update.put("Download_Url_OD", "https://updates.example.test/MeetingRoomScheduleUpdate.apk");
        FirebaseDatabase.getInstance().getReference(AppContext.getCustomerType() + "/Update_OD").setValue(update);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startServers();
        prefs().edit().putString("aap_email_adminSetting", "admin@example.test").commit(); // as the registration left it
        MainActivity m = startWithLicence("License_Activated", "true", "License_End_Date", day(60),
                "Search_And_Install_Update", "true", "Expiry_Of_Install_Update_OD", day(60));
        // The licence check finishes asynchronously after the database read, so only premiumStatus
        // is polled; the values set in the same pass are then read once.
        assertTrue(waitFor(() -> "Yes".equals(prefs().getString("premiumStatus", "")), 5000));
        assertEquals("true", prefs().getString("package1Purchased", ""));
        assertEquals("true", prefs().getString("screenOnOffTimerState", ""));
        assertEquals("premium", m.subscriptionType);
        assertNotNull(m.odUpdateTimer);
        assertEquals("Premium", dbValue(devicePath() + "/License/User_Status"));
        // 60 days left: no licence expiry mail (ends in three weeks, in one week, tomorrow).
        String[] ends = {m.getString(R.string.PriceInfoExpiryThreeWeekSub), m.getString(R.string.PriceInfoExpiryWeekSub), m.getString(R.string.PriceInfoExpiryTomorrowSub)};
        // The three subjects are summed so a mail for any of the expiry stages within 2 s fails
        // the test.
        assertFalse(waitFor(() -> expiryMails(ends[0]) + expiryMails(ends[1]) + expiryMails(ends[2]) > 0, 2000));

        // The daily update check found build 2 (this is build 1): the download is queued, and when it completes the install is offered.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) m.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request is expected; a second queued download of the same build would fail
        // this.
        assertTrue(waitFor(() -> downloads.getRequestCount() == 1, 5000));
        assertEquals("https://updates.example.test/MeetingRoomScheduleUpdate.apk", shadowOf(downloads.getRequest(0)).getUri().toString());
        assertTrue(waitFor(() -> m.updateReceiver != null, 2000));
        // The completion broadcast is sent by hand once updateReceiver exists; idle() runs the
        // main looper so the receiver has handled it before the flag and dialog are checked.
        m.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle();
        assertTrue(prefs().getBoolean("installUpdateOD", false));
        assertEquals(m.getString(mibeto.MeetingRoomSchedule.OD.R.string.downloadedOdMessage), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The web admin shortens the licence to 5 days; at the next licence check (PremiumCheckTask) the week's warning
        // goes to the admin and support, the three weeks' to support, tomorrow's not yet.
        FirebaseDatabase.getInstance().getReference(devicePath()).child("License").child("License_End_Date").setValue(day(5));
        // The check is called directly instead of waiting for its timer, so the new end date is
        // read at once.
        m.checkLicenseStatus(true, false);
        assertNotNull(mailTo("admin@example.test", ends[1]));
        // With 5 days left, the week's subject is counted twice (admin and support) and the three
        // weeks' subject once.
        assertTrue(waitFor(() -> expiryMails(ends[0]) == 1 && expiryMails(ends[1]) == 2, 5000));
        assertEquals(0, expiryMails(ends[2]));
    }

    /** The mails that reached the mail server with the subject (with or without the app type before it). */
    private static int expiryMails(String subject) {
        int n = 0;
        try {
            // endsWith lets subjects that carry the app type before them still match.
            for (javax.mail.internet.MimeMessage mail : mails()) if (mail.getSubject().endsWith(subject)) n++;
        } catch (javax.mail.MessagingException e) {
            // Rethrown unchecked so the method can be called inside waitFor lambdas.
            throw new IllegalStateException(e);
        }
        return n;
    }

    @Test
    public void expiredTrialAppliesDefaultsAndTheGracePeriodLastsTwoDays() throws Exception {
        // Licence off and a trial that ended ten days ago, so the trial-expired path runs.
        MainActivity m = startWithLicence("License_Activated", "false", "Free_Trial_Activated", "true", "Free_Trial_End_Date", day(-10));
        assertTrue(waitFor(() -> "Free trial expired".equals(prefs().getString("premiumStatus", "")), 5000));
        assertEquals("false", prefs().getString("package1Purchased", ""));
        assertEquals("false", prefs().getString("screenOnOffTimerState", ""));
        assertEquals("free Trial expired", ShadowToast.getTextOfLatestToast());

        // Offline the stored expiry date decides: a licence ended yesterday still works (grace mail once a day) ...
        LicenseManager manager = new LicenseManager(m.editor, prefs(), m);
        prefs().edit().putString("expiryDateFirebase", day(-1)).commit();
        manager.checkLicenseExpiryOffline(true);
        // Within the grace period premiumStatus holds the stored expiry date itself rather than a
        // status word.
        assertEquals(day(-1), prefs().getString("premiumStatus", ""));
        assertEquals("true", prefs().getString("package1Purchased", ""));
        // Today's date here records that the grace mail went out today, which limits it to once a
        // day.
        assertEquals(day(0), prefs().getString("dateCheckToSendEmail", ""));
        // ... one ended three days ago does not, nor does yesterday's without the grace period.
        prefs().edit().putString("expiryDateFirebase", day(-3)).commit();
        manager.checkLicenseExpiryOffline(true);
        assertEquals("License expired", prefs().getString("premiumStatus", ""));
        assertEquals("false", prefs().getString("package1Purchased", ""));
        // premiumStatus is cleared first, so the expired status seen next must come from this call
        // and not from the previous one.
        prefs().edit().putString("expiryDateFirebase", day(-1)).putString("premiumStatus", "").commit();
        manager.checkLicenseExpiryOffline(false);
        assertEquals("License expired", prefs().getString("premiumStatus", ""));
    }
}
