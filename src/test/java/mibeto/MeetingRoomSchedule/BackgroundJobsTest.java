/*
 * Robolectric tests of what a licensed room display does without user input. startLicensed writes
 * a licence record ending a month from now and the web-admin settings under this device's database
 * path. It then seeds preferences, reruns the application's onCreate and launches until
 * MainActivity runs, waiting for the premium status to become Yes. The tests check the database
 * writes for the flight board and touch reports, the scheduled alarm and wake lock, and how push
 * messages and database marks trigger a calendar resync. The running display's timers are stopped
 * after each test.
 */
package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.PowerManager;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

/** Background work of a licensed room display: settings from the web admin, flight board, screen timer, status upload, push. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private MainActivity main;

    @After
    public void stopTimers() {
        if (main != null) main.stopAllTimers(false);
    }

    private static String device() {
        return AppContext.getCustomerType() + "/" + AppContext.getInstance().getDeviceIdentifier();
    }

    /** A registered device whose licence record (valid for a month) and settings the web admin keeps, started from the launcher. */
    private MainActivity startLicensed(Map<String, Object> settings, String... keyValues) throws Exception {
        Map<String, Object> licence = new HashMap<>();
        licence.put("Email", "admin@example.test");
        licence.put("Mode_Of_App", "online");
        licence.put("License_Activated", "true");
        licence.put("Refresh_Rate", "15000");
        // Now plus 30 days of 86400000 ms each, formatted with the US locale so the month names
        // are English whatever the default locale.
        licence.put("License_End_Date", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + 30 * 86400000L)));
        FirebaseDatabase.getInstance().getReference(device() + "/License").setValue(licence);
        FirebaseDatabase.getInstance().getReference(device() + "/Settings").setValue(settings);
        // These fixed keys describe a device already registered and signed in.
        android.content.SharedPreferences.Editor e = prefs().edit().putString("Eula", "false").putString("LogIn", "admin@example.test")
                .putString("aap_email", "admin@example.test").putString("mrsCloudAuthURL", "https://db.example.test");
        // keyValues is read in pairs, key then value, so ("location", "Orion") stores
        // location=Orion, and a later pair overrides an earlier one.
        for (int i = 0; i < keyValues.length; i += 2) e.putString(keyValues[i], keyValues[i + 1]);
        e.commit();
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
        main = launchUntil(MainActivity.class, 5000);
        // premiumStatus Yes shows that the licence was verified from the database, which every
        // test needs before going on.
        assertTrue(waitFor(() -> "Yes".equals(prefs().getString("premiumStatus", "")), 5000));
        return main;
    }

    @Test
    public void webAdminSettingsTurnOnTheFlightBoardWhichShowsTheRunningMeeting() throws Exception {
        SimpleDateFormat utc = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        File ics = new File(RuntimeEnvironment.getApplication().getFilesDir(), "room.ics");
        // One event from 600000 ms (ten minutes) ago until 3600000 ms (an hour) from now, in UTC
        // basic format, so the room is busy for the whole test.
        Files.writeString(ics.toPath(), "BEGIN:VCALENDAR\r\nBEGIN:VEVENT\r\nUID:1\r\nDTSTART:" + utc.format(new Date(now - 600000))
                + "\r\nDTEND:" + utc.format(new Date(now + 3600000)) + "\r\nSUMMARY:Board meeting\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n");
        Map<String, Object> settings = new HashMap<>();
        settings.put("Flight_Board_Enabled", "true");
        settings.put("Reporting_Enabled", "true");

        // The local calendar mode with LocalPath pointing at the file makes that file the room's
        // calendar.
        MainActivity m = startLicensed(settings, "flightBoardGroupPwd", "lobby", "location", "Orion", "Save&Exit", "local", "LocalPath", ics.getPath());
        assertEquals("true", prefs().getString("flightBoardEnabled", ""));
        assertEquals("true", prefs().getString("reportingEnabled", ""));
        // The dots of the login email are written as '_' in this path.
        String room = "Flight_Board/admin@example_test/lobby/" + AppContext.getInstance().getDeviceIdentifier();
        assertTrue(waitFor(() -> "Busy".equals(dbValue("flightBoardTable", room + "/Availability_Status")), 10000));
        assertEquals("Board meeting", dbValue("flightBoardTable", room + "/On_Going_Meeting_Subject"));
        assertEquals("Orion", dbValue("flightBoardTable", room + "/Room_Name"));
        // The end time is compared in the display's own hour-minute format.
        assertEquals(MainActivity.hoursMinutes(new Date(now + 3600000)), dbValue("flightBoardTable", room + "/On_Going_Meeting_End_Time"));
        // The calendar sync runs at the licence's period (15 s) from the start.
        java.util.TimerTask sync = m.syncTask;
        // scheduledExecutionTime gives the time of the task's latest run; a change within 20 s
        // shows that the 15 s period is running.
        long pass = sync.scheduledExecutionTime();
        assertTrue(waitFor(() -> sync.scheduledExecutionTime() != pass, 20000));
    }

    @Test
    public void screenTimerWakesTheScreenAndTouchesAreReported() throws Exception {
        // The part of the order id after "GPA." (1234-5678) later becomes the subscription key in
        // the admin path.
        MainActivity m = startLicensed(Collections.singletonMap("Flight_Board_Enabled", "false"), "screenOnOffTimerState", "true",
                "screenOnTimerState", "07:00", "aap_email_adminSetting", "admin@example.test", "linkedSubscriptionAssignedOrderId", "GPA.1234-5678");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) m.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm on = alarms.peekNextScheduledAlarm();
        // The on alarm fires at the next 07:00 and repeats daily.
        assertEquals(MainActivity.nextTimeOfDay("07:00"), on.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, on.getIntervalMs());
        assertEquals(ScreenOnOffAlarmReceiver.class.getName(), shadowOf(on.operation).getSavedIntent().getComponent().getClassName());
        // Firing the alarm and idling runs the receiver, which takes the wake lock checked below.
        alarms.fireAlarm(on);
        idle();
        // The lock wakes the screen as it is taken and is let go at once, so the screen can go off again.
        PowerManager.WakeLock wake = ShadowPowerManager.getLatestWakeLock();
        assertEquals(1, shadowOf(wake).getTimesHeld());
        assertFalse(wake.isHeld());

        // A tap on the meetings is reported as the last touch time, for the device and for the licence admin's
        // record of its subscription.
        tap(m, "tableRow");
        // Unlike the flight-board path, this path writes the email's dots as "-dot-", followed by
        // the order id without its prefix.
        String admin = "License_Admin/" + AppContext.getCustomerType() + "/admin@example-dot-test/1234-5678/Device_Last_Touch_Time";
        assertTrue(waitFor(() -> dbValue("licenseAdminTable", admin) != null, 5000));
        assertTrue(((String) dbValue("licenseAdminTable", admin)).startsWith("Screen touched Date&Time: "));
        assertTrue(((String) dbValue(device() + "/Settings/Device_Last_Touch_Time")).startsWith("Screen touched Date&Time: "));
        // So is the state of the database connection, which the display checks every period.
        String connection = admin.replace("Device_Last_Touch_Time", "Database_Connected_status");
        // The status text is the localized "connected" word followed by " Date&Time: ".
        assertTrue(waitFor(() -> String.valueOf(dbValue("licenseAdminTable", connection)).startsWith(m.getString(R.string.connected) + " Date&Time: "), 5000));
    }

    @Test
    public void pushMessagesAndCalendarChangesAskForAResync() throws Exception {
        FirebaseInstanceIdService push = Robolectric.buildService(FirebaseInstanceIdService.class).create().get();
        // The static flag is reset before each check, so only the message just received can raise
        // it.
        FirebaseInstanceIdService.payloadReceived = false;
        push.onMessageReceived(new RemoteMessage("sender", Collections.emptyMap(), new RemoteMessage.Notification("Calendar changed")));
        // A notification without data leaves the flag down; the data key resourceState set to
        // exists raises it.
        assertFalse(FirebaseInstanceIdService.payloadReceived);
        push.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("resourceState", "exists"), null));
        assertTrue(FirebaseInstanceIdService.payloadReceived);

        // A Google calendar: the backend marks Fetch_Google_Events (kept "false" meanwhile) when the calendar changed;
        // the display takes the mark.
        FirebaseInstanceIdService.payloadReceived = false;
        MainActivity m = startLicensed(Collections.singletonMap("Fetch_Google_Events", "false"), "Save&Exit", "google",
                "accountName", "room@example.test", "selectedCalendarID", "room@example.test", "googleCalendarRESTApiAccessToken", "token");
        // The running display reacts to the mark: it raises the flag and writes the mark back to
        // false.
        FirebaseDatabase.getInstance().getReference(device() + "/Settings/Fetch_Google_Events").setValue("true");
        assertTrue(waitFor(() -> FirebaseInstanceIdService.payloadReceived, 3000));
        assertEquals("false", dbValue(device() + "/Settings/Fetch_Google_Events"));

        // Renewing the expired push channel needs Google's servers: offline the error is kept and no channel stored.
        m.renewPushNotificationChannel(prefs(), "room@example.test");
        // The failure arrives asynchronously, so the check polls for up to 10 s for the stored
        // error.
        assertTrue(waitFor(() -> !prefs().getString("dumpFileGoogleConnectionError", "").isEmpty(), 10000));
        assertEquals("", prefs().getString("channelID", ""));
        // The failed calendar syncs are not shown as error dialogs outside test builds.
        assertTrue(waitFor(() -> prefs().getString("calendarConnectivityStatusStored", "").startsWith("Google disconnected"), 5000));
        // No dialog was shown at all, so the sync failures appear only in the stored status.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
