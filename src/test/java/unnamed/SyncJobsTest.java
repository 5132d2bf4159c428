/*
 * Robolectric tests that run the room display's calendar sync end to end. Each test writes
 * settings into the shared preferences and starts the application, then launches MainActivity
 * through openRoomDisplay. It then polls with waitFor until the preferences, the database, a
 * toast, a mail or the activity's meeting lists show the expected outcome. An Exchange server is
 * created before each test; after each test it is stopped, together with the launched activity's
 * timers. Token tests stop the timers first and call the token tasks directly on the test thread,
 * so the preferences they read were written only by those calls.
 */
package unnamed;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;

import com.google.firebase.FirebaseApp;
import com.syterel.exchange.Appointment;
import com.syterel.exchange.Service;
import com.syterel.exchange.server.ExchangeServerStandIn;

import java.util.Date;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.roomdisplay.powerbutton.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The calendar sync loop of the room display (Exchange, an ICS URL, a local ICS file), the Exchange token tasks,
 * the outage mail to the admin and the usage report the web admin asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {
    /**
     * Mailbox of the room. It is both the Exchange login and the account the server is created
     * for, so appointments created with it go into the calendar the display reads.
     */
    private static final String ROOM = "room@example.test";
    /**
     * Created fresh in startServer and stopped in stop. Tests that need a second calendar create
     * and stop their own.
     */
    private ExchangeServerStandIn server;
    /**
     * Set only by openRoomDisplay, so stop halts the timers of whichever activity the test
     * launched. It stays null when a test ends before launching one.
     */
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        // Tests never hard-code the address; they read it back through getUrl.
        server = new ExchangeServerStandIn(0, ROOM, "secret");
        // The field is static, so without this reset a service from an earlier test would carry
        // into the next. The report test waits for it to become non-null again.
        MainActivity.exchangeService = null; // a new process
    }

    @After
    public void stop() {
        // The timers are halted before the server stops, so no later sync run is left aimed at a
        // closed server.
        if (main != null) main.stopAllTimers(false);
        server.stop();
    }

    /**
     * Writes the entries every test needs, picks the calendar source through Save&Exit
     * ("exchange", "server" or "local") and adds the caller's pairs. It then creates the
     * application and returns the launched activity.
     */
    private MainActivity openRoomDisplay(String source, String... keyValues) throws Exception {
        android.content.SharedPreferences.Editor e = prefs().edit().putString("Eula", "false").putString("LogIn", ROOM)
                .putString("mrsCloudAuthURL", "https://db.example.test").putString("Save&Exit", source);
        // keyValues must come in pairs, key then value. For example ("ExchangeUser", ROOM,
        // "ExchangeUrl", url) writes two entries.
        for (int i = 0; i < keyValues.length; i += 2) e.putString(keyValues[i], keyValues[i + 1]);
        // commit writes synchronously, so the preferences hold every value before the application
        // is created on the next line.
        e.commit();
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
        // launchUntil waits up to 5000 ms for the activity. Keeping it in main lets stop halt its
        // timers.
        return main = launchUntil(MainActivity.class, 5000);
    }

    @Test
    public void exchangeMeetingsAreReadAndTokensRenewed() throws Exception {
        // Started ten minutes ago (600000 ms) and ends in an hour (3600000 ms), so the meeting is
        // already current at the first sync and should be first in currentMeetings.
        Appointment meeting = new Appointment();
        meeting.setSubject("Planning");
        meeting.setStartTime(new Date(System.currentTimeMillis() - 600000));
        meeting.setEndTime(new Date(System.currentTimeMillis() + 3600000));
        new Service(server.getUrl(), ROOM, "secret").createItem(meeting);
        // Seeds the free-user counter so that this test's sync runs reach the counter and
        // limit-flag values asserted below.
        prefs().edit().putInt("intensiveFreeUser", 865).commit();

        MainActivity m = openRoomDisplay("exchange", "ExchangeUser", ROOM, "ExchangeUrl", server.getUrl(), "ExchangePwd", "secret",
                "connectedCalendarType", "Exchange_Onpremise");
        // Waits up to 10000 ms for the first sync to show the meeting as current.
        assertTrue(waitFor(() -> "Planning".equals(currentSubject(m)), 10000));
        // The status (from the connection or the sync, whichever came last) is stored and uploaded for the web admin.
        assertTrue(prefs().getString("calendarConnectivityStatusStored", "").matches("Exchange(_Onpremise)? connected"));
        // The uploaded status is followed by a timestamp, which the regex checks only as digits.
        assertTrue(((String) dbValue(AppContext.getCustomerType() + "/" + AppContext.getInstance().getDeviceIdentifier()
                + "/Settings/Calendar_Connected_status")).matches("Exchange(_Onpremise)? connected Date&Time: \\d+"));
        // Exactly one meeting was created, so the stored count of fetched meetings is the string
        // "1".
        assertEquals("1", prefs().getString("dumpFileNormalyFetchedMeetingSize", ""));
        // Without a licence the device counts as a free user: run 866 passes the limit and restarts the count.
        assertEquals(0, prefs().getInt("intensiveFreeUser", -1));
        assertEquals("true", m.intensiveUsageLimitReached);
        // The timers stop here, so the token tasks below run alone and their results are not
        // overwritten by a sync.
        m.stopAllTimers(false);

        // Token renewal (timer task) and the flight-board room token (background task), against the stand-in as the hosted service.
        server.serve("outlook.office365.com");
        String url = m.getString(mibeto.MeetingRoomSchedule.OD.R.string.ConnExchangeUrl);
        // One-element arrays describe one account: URL, user, password and domain share an index.
        ExchangeTokenRefreshTask refresh = new ExchangeTokenRefreshTask(m, prefs(), "exchange", new String[]{url}, new String[]{ROOM},
                new String[]{"secret"}, new String[]{"example.test"});
        // Expiry two hours ahead (7200000 ms): the first run is expected to keep the token.
        prefs().edit().putString("exchangeAccessToken", "old").putString("exchangeAccessTokenExpireOn", new Date(System.currentTimeMillis() + 7200000).toString()).commit();
        refresh.run();
        assertEquals("old", prefs().getString("exchangeAccessToken", ""));
        // Expiry five minutes ahead (300000 ms): the second run is expected to renew and replace
        // "old".
        prefs().edit().putString("exchangeAccessTokenExpireOn", new Date(System.currentTimeMillis() + 300000).toString()).commit();
        refresh.run();
        assertNotEquals("old", prefs().getString("exchangeAccessToken", "old"));

        // A real token pair from the server gives the room task a refresh token it can exchange.
        com.syterel.exchange.OAuthToken issued = new Service(server.getUrl(), null, null).getOAuthTokenWithUsernamePassword(ROOM, "secret");
        prefs().edit().putString("exchangeAccessTokenRoom1", issued.getAccessToken()).putString("exchangeRefreshTokenRoom1", issued.getRefreshToken()).commit();
        Service room1 = new Service(url, "", "");
        // doInBackground is called directly on the test thread, so its effects are in place before
        // the assertions.
        new ExchangeTokenTask(m, room1, "example.test", (byte) 0).doInBackground(new Void[0]);
        // The task is expected to publish the very Service it was given as the static primary
        // service.
        assertSame(room1, MainActivity.primaryExchangeService);
        // A different access token shows that the stored refresh token was used.
        assertNotEquals(issued.getAccessToken(), prefs().getString("exchangeAccessTokenRoom1", ""));
    }

    @Test
    public void theFifthFailedTokenRefreshSaysTheConnectionIsLost() throws Exception {
        MainActivity m = openRoomDisplay("exchange", "ExchangeUser", ROOM, "ExchangeUrl", server.getUrl(), "ExchangePwd", "secret");
        // The timers stop so that only the five connect tasks below change the tries counter.
        m.stopAllTimers(false);
        // The hosted service without a refresh token: each refresh fails, up to the default max of 5.
        String url = m.getString(mibeto.MeetingRoomSchedule.OD.R.string.ConnExchangeUrl);
        // An empty refresh token makes each run fail, and the counter starts at zero, so five runs
        // should count exactly five.
        prefs().edit().putString("exchangeRefreshToken", "").putInt("exchangeTokenRefreshTriesCounterStored", 0).commit();
        // Each run gets a new Service with a blank user and password and runs on the test thread.
        for (int run = 0; run < 5; run++) new ExchangeConnectTask(m, new Service(url, "", ""), "example.test", url, "", "").doInBackground(new Object[0]);
        assertEquals(5, prefs().getInt("exchangeTokenRefreshTriesCounterStored", 0));
        // The max reached: the stored error is shown under the connection-lost message.
        String shown = AuthErrorMessages.connectionLostMessage + "\n" + prefs().getString("exchangeTokenRefreshErrorStored", "");
        // Compares the exact text: message, newline, stored error. A change to either part fails
        // here within 3000 ms.
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast(shown), 3000));
    }

    @Test
    public void usageReportIsWrittenWhenTheWebAdminAsksForIt() throws Exception {
        Appointment meeting = new Appointment();
        meeting.setSubject("Standup");
        // Started 120 minutes ago and ended 90 minutes ago: 7200000 - 5400000 = 1800000 ms, the
        // Event_Duration checked at the end.
        meeting.setStartTime(new Date(System.currentTimeMillis() - 7200000));
        meeting.setEndTime(new Date(System.currentTimeMillis() - 5400000));
        new Service(server.getUrl(), ROOM, "secret").createItem(meeting);
        // The device's record in the web admin's database has reporting on.
        String device = AppContext.getCustomerType() + "/" + AppContext.getInstance().getDeviceIdentifier();
        java.util.Map<String, Object> licence = new java.util.HashMap<>();
        licence.put("Email", "admin@example.test");
        licence.put("Mode_Of_App", "online");
        // The licence and the reporting flag are written before launch, so they are already there
        // when the display starts.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference(device + "/License").setValue(licence);
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference(device + "/Settings/Reporting_Enabled").setValue("true");

        MainActivity m = openRoomDisplay("exchange", "ExchangeUser", ROOM, "ExchangeUrl", server.getUrl(), "ExchangePwd", "secret",
                "aap_email", "admin@example.test");
        // Asks for the report only once the reporting flag is set and an Exchange service exists.
        assertTrue(waitFor(() -> "true".equals(m.reportingEnabled) && MainActivity.exchangeService != null, 10000));
        java.util.Map<String, Object> request = new java.util.HashMap<>();
        request.put("Selected_Listener", "pushReportingData");
        request.put("Selected_Listener_State", "true");
        // Writing this request is what the test expects to trigger the upload; the waits below
        // look for its result.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference(device + "/Listener_For_Group").setValue(request);

        String events = "Reporting/admin@example_test/" + prefs().getString("deviceId", "") + "/All_Events";
        // The last field of a reservation written is Auto_Released.
        assertTrue(waitFor(() -> FirebaseApp.getApps(m).stream().anyMatch(a -> a.getName().equals("reportingDataBaseIntegration"))
                && String.valueOf(dbValue("reportingDataBaseIntegration", events)).contains("Auto_Released"), 10000));
        // All_Events holds days, and each day holds reservations. Taking the first of each is
        // enough because only one meeting exists.
        java.util.Map<?, ?> day = (java.util.Map<?, ?>) ((java.util.Map<?, ?>) dbValue("reportingDataBaseIntegration", events)).values().iterator().next();
        java.util.Map<?, ?> reservation = (java.util.Map<?, ?>) day.values().iterator().next();
        // Values expected for a meeting created through the Exchange API rather than booked at the
        // display.
        assertEquals("other", reservation.get("Reservation_Source"));
        assertEquals("normal", reservation.get("Event_Type"));
        assertEquals(String.valueOf(1800000), reservation.get("Event_Duration"));
        // The stored report date must equal today's date formatted as dd-MMM-yyyy with US month
        // names.
        assertEquals(new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US).format(new Date()), prefs().getString("StoredReportingBackendDate", ""));
    }

    /** A meeting of the stand-in's room that starts the given minutes from now and lasts half an hour. */
    private static void meeting(ExchangeServerStandIn calendar, String subject, long startMinutes) throws Exception {
        Appointment meeting = new Appointment();
        meeting.setSubject(subject);
        // startMinutes times 60000 gives milliseconds. For example, 60 starts the meeting one hour
        // ahead, and the end at 60 + 30 lands 90 minutes ahead.
        meeting.setStartTime(new Date(System.currentTimeMillis() + startMinutes * 60000));
        meeting.setEndTime(new Date(System.currentTimeMillis() + (startMinutes + 30) * 60000));
        new Service(calendar.getUrl(), ROOM, "secret").createItem(meeting);
    }

    /** The settings hub, opened from the room display's settings button. */
    private static android.app.Activity settingsHub(MainActivity m) throws Exception {
        // nextStarted waits up to 1000 ms for the activity the click started, and start brings it
        // up.
        click(m, "firstSlotButton");
        return start(nextStarted(m, 1000));
    }

    /** The hub's Back: the room display that runs comes back to the front. */
    private static void backToTheDisplay(MainActivity m, android.app.Activity hub) throws Exception {
        hub.onBackPressed();
        // assertSame proves that the running display resumes rather than a new instance, so its
        // timers and sync task carry over.
        assertSame(m, start(nextStarted(hub, 1000)));
    }

    @Test
    public void anotherRoomSavedShowsNoneOfTheOldRoomsMeetings() throws Exception {
        meeting(server, "Vendor call", 60);
        // A second server with the same room and password; only its URL differs.
        ExchangeServerStandIn other = new ExchangeServerStandIn(0, ROOM, "secret");
        try {
            meeting(other, "Reception handover", 90);
            MainActivity m = openRoomDisplay("exchange", "ExchangeUser", ROOM, "ExchangeUrl", server.getUrl(), "ExchangePwd", "secret",
                    "package1Purchased", "true", "LicenseActivatedFirebase", "true", "expiryDateFirebase", "31-Dec-2099");
            assertTrue(waitFor(() -> nextEvents(m).contains("Vendor call"), 15000));
            // The other room's server saved in the settings: back on the display, the old room's next event goes at once.
            android.app.Activity hub = settingsHub(m);
            // Only the URL changes, so both servers accept the same user and password.
            prefs().edit().putString("ExchangeUrl", other.getUrl()).commit();
            backToTheDisplay(m, hub);
            // The old event gets 3000 ms to disappear, against 15000 ms for the new one to appear:
            // the removal must not wait for a full sync.
            assertTrue(waitFor(() -> !nextEvents(m).contains("Vendor call"), 3000));
            assertTrue(waitFor(() -> nextEvents(m).contains("Reception handover"), 15000));
            // Checked again after the new event shows, so a late sync from the old server cannot
            // have brought it back.
            assertFalse(nextEvents(m).contains("Vendor call"));
        } finally {
            other.stop();
        }
    }

    @Test
    public void returnsFromTheSettingsLeaveOneSyncRunning() throws Exception {
        servers.BackendStandIn.start(server, null); // the web admin's settings (a record without a calendar type) come with the sync
        MainActivity m = openRoomDisplay("exchange", "ExchangeUser", ROOM, "ExchangeUrl", server.getUrl(), "ExchangePwd", "secret",
                "connectedCalendarType", "Exchange_Onpremise", "package1Purchased", "true", "aap_email_adminSetting", ROOM);
        // The next-events timer existing marks the display as fully started.
        assertTrue(waitFor(() -> m.autoUpdateNextMeetTimer != null, 15000));
        // Baseline count of Timer- threads, compared after the repeated returns.
        int timers = timerThreads();
        // The settings opened, the device's record read (it has no calendar type), back: nothing to connect anew.
        ExchangeSyncTimerTask sync = m.syncTask;
        String device = AppContext.getCustomerType() + "/" + AppContext.getInstance().getDeviceIdentifier();
        android.app.Activity hub = settingsHub(m);
        // Reads the device's calendar type once. The record has none, and the stored
        // Exchange_Onpremise is expected to survive.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference(device + "/Settings/Connected_Calendar_Type")
                .addListenerForSingleValueEvent(new ConnectedCalendarListener(null, new java.util.concurrent.CountDownLatch(2), "", device, m));
        // Runs the pending work, so the listener has finished before Back is pressed.
        idle();
        backToTheDisplay(m, hub);
        // The same task object means no new connection was made.
        assertSame(sync, m.syncTask);
        assertEquals("Exchange_Onpremise", prefs().getString("connectedCalendarType", ""));
        // Three returns, each after another tenant was saved: each connects anew, and then one sync and one next-events
        // timer run, as before.
        for (int i = 0; i < 3; i++) {
            hub = settingsHub(m);
            // A different tenant on each pass, so every return sees a changed setting.
            prefs().edit().putString("ExchangeTenant", "tenant" + i).commit();
            backToTheDisplay(m, hub);
        }
        assertNotSame(sync, m.syncTask);
        assertTrue(waitFor(() -> m.autoUpdateNextMeetTimer != null, 15000));
        // A negated wait: for 2000 ms the count must never exceed the baseline, so replaced timers
        // were stopped rather than added.
        assertFalse(waitFor(() -> timerThreads() > timers, 2000));
    }

    /** The timer threads that run in this process. */
    private static int timerThreads() {
        // Counts threads whose names start with "Timer-", the default name java.util.Timer gives
        // its threads.
        return (int) Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    private static String currentSubject(MainActivity m) {
        // Null when there is no current meeting; otherwise the subject of the first one.
        return m.currentMeetings == null || m.currentMeetings.isEmpty() ? null : ((ExchangeAppointment) m.currentMeetings.get(0)).subject;
    }

    @Test
    public void icsCalendarIsDownloadedAndAnOutageMailedToTheAdmin() throws Exception {
        // Listens on loopback only; port 0 lets the system choose a free port.
        com.sun.net.httpserver.HttpServer http = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        byte[] body = ics(event("Board meeting", -10, 70), event("Retro", 120, 30)).getBytes("UTF-8");
        // A one-element array lets the handler lambda see the flag when it is flipped later. The
        // server starts down.
        boolean[] up = {false};
        http.createContext("/room.ics", x -> {
            // A length of -1 sends no body with the 503. When up, a 200 carries the exact body
            // length.
            x.sendResponseHeaders(up[0] ? 200 : 503, up[0] ? body.length : -1);
            if (up[0]) x.getResponseBody().write(body);
            x.close();
        });
        http.start();
        startServers();
        try {
            // The calendar server is down: the status says so and the admin is mailed.
            MainActivity m = openRoomDisplay("server", "ServerUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/room.ics",
                    "calendarDisconnectionNotifyState", "true", "aap_email_adminSetting", "admin@example.test", "location", "Room 1");
            assertTrue(waitFor(() -> prefs().getString("calendarConnectivityStatusStored", "").startsWith("ICS disconnected Error: "), 10000));
            assertEquals("true", prefs().getString("SendCalendarDisconnectionNotifyEmail", ""));
            // The expected subject is the app-type string, a space, the location "Room 1", then
            // "calendar disconnected".
            assertNotNull(mailTo("admin@example.test", m.getString(mibeto.MeetingRoomSchedule.OD.R.string.appTypeInEmailSub) + " Room 1 calendar disconnected"));

            // Back up: the next sync shows the meeting and allows the next outage mail.
            up[0] = true;
            // Starts the next sync now instead of waiting for the timer.
            m.setConnection();
            assertTrue(waitFor(() -> "Board meeting".equals(currentSubject(m)) && nextEvents(m).contains("Retro"), 10000));
            assertEquals("ICS connected", prefs().getString("calendarConnectivityStatusStored", ""));
            // "false" re-arms the outage mail for the next outage.
            assertEquals("false", prefs().getString("SendCalendarDisconnectionNotifyEmail", ""));
        } finally {
            // Stops the server even when an assertion failed, with no delay.
            http.stop(0);
        }
    }

    @Test
    public void icsCredentialsGoOnlyToTheCalendarsHost() throws Exception {
        com.sun.net.httpserver.HttpServer http = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        int port = http.getAddress().getPort();
        byte[] body = ics(event("Board meeting", -10, 70)).getBytes("UTF-8");
        java.util.List<String> answered = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The calendar asks for the user's password; the moved feed sends the display on to another host, which asks too.
        http.createContext("/room.ics", x -> {
            // Any Authorization header counts as signed in. The Host header of each signed-in
            // request is recorded.
            boolean signedIn = x.getRequestHeaders().getFirst("Authorization") != null;
            if (signedIn) answered.add(x.getRequestHeaders().getFirst("Host"));
            else x.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"calendar\"");
            // A 401 with WWW-Authenticate asks the client to retry with credentials.
            x.sendResponseHeaders(signedIn ? 200 : 401, signedIn ? body.length : -1);
            if (signedIn) x.getResponseBody().write(body);
            x.close();
        });
        http.createContext("/moved.ics", x -> {
            // Redirects to the same port under the name localhost, so a password forwarded there
            // would be recorded as "localhost:" plus the port.
            x.getResponseHeaders().add("Location", "http://localhost:" + port + "/room.ics");
            x.sendResponseHeaders(302, -1);
            x.close();
        });
        http.start();
        try {
            MainActivity m = openRoomDisplay("server", "ServerUrl", "http://127.0.0.1:" + port + "/room.ics", "ServerUser", "room", "ServerPwd", "secret");
            assertTrue(waitFor(() -> "Board meeting".equals(currentSubject(m)), 10000));
            assertTrue(answered.contains("127.0.0.1:" + port));
            prefs().edit().putString("ServerUrl", "http://127.0.0.1:" + port + "/moved.ics").commit();
            m.setConnection();
            assertTrue(waitFor(() -> prefs().getString("calendarConnectivityStatusStored", "").startsWith("ICS disconnected Error: "), 10000));
            // No signed-in request arrived under localhost: the password was not forwarded across
            // the redirect, and the sync ends disconnected.
            assertFalse(answered.contains("localhost:" + port));
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void aRepeatingIcsEventWithoutSubjectIsListedUnderTheDefaultSubject() throws Exception {
        // Swapping the SUMMARY line for an RRULE leaves a daily series of three with no subject.
        String daily = event("Daily", 60, 30).replace("SUMMARY:Daily\r\n", "RRULE:FREQ=DAILY;COUNT=3\r\n");
        MainActivity m = openRoomDisplay("local", "LocalPath", localCalendar(event("Board meeting", -10, 70), daily));
        // The subjectless series must show under the activity's defaultSubject.
        assertTrue(waitFor(() -> "Board meeting".equals(currentSubject(m)) && nextEvents(m).contains(m.defaultSubject), 10000));
    }

    @Test
    public void aRepeatingIcsEventWithADurationInsteadOfAnEndIsListed() throws Exception {
        // The regex takes DTEND up to its line end and puts a 30-minute DURATION plus a
        // three-count daily rule in its place.
        String daily = event("Daily", 60, 30).replaceFirst("DTEND:[^\r]*", "DURATION:PT30M\r\nRRULE:FREQ=DAILY;COUNT=3");
        MainActivity m = openRoomDisplay("local", "LocalPath", localCalendar(event("Board meeting", -10, 70), daily));
        assertTrue(waitFor(() -> "Board meeting".equals(currentSubject(m)) && nextEvents(m).contains("Daily"), 10000));
    }

    @Test
    public void aRevokedRoomTokenIsReplacedByASignInOnTheNextRun() throws Exception {
        MainActivity m = openRoomDisplay("exchange", "ExchangeUser", ROOM, "ExchangeUrl", server.getUrl(), "ExchangePwd", "secret");
        m.stopAllTimers(false);
        // The hosted account comes from a string resource, with password "demo".
        ExchangeServerStandIn hosted = new ExchangeServerStandIn(0, m.getString(mibeto.MeetingRoomSchedule.OD.R.string.ConnExchangeUserFlightboardDemoRoom1), "demo");
        try {
            hosted.serve("outlook.office365.com");
            // The stored refresh token was revoked: the first run fails, the next one signs in with the password.
            prefs().edit().putString("testRoom1Password", "demo").putString("exchangeAccessTokenRoom1", "old")
                    .putString("exchangeRefreshTokenRoom1", "revoked").commit();
            // Cleared so the assertion shows that these runs set it.
            MainActivity.primaryExchangeService = null;
            String url = m.getString(mibeto.MeetingRoomSchedule.OD.R.string.ConnExchangeUrl);
            // Each run builds a new task and Service and calls doInBackground on the test thread.
            for (int run = 0; run < 2; run++) new ExchangeTokenTask(m, new Service(url, "", ""), "example.test", (byte) 0).doInBackground(new Void[0]);
            assertNotNull(MainActivity.primaryExchangeService);
            assertNotEquals("old", prefs().getString("exchangeAccessTokenRoom1", "old"));
        } finally {
            // Stopped even when an assertion fails, so the extra server does not outlive the test.
            hosted.stop();
        }
    }
}
