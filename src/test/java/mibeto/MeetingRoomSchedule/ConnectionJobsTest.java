/*
 * Drives the four calendar-source screens end to end in Robolectric: Exchange and Microsoft 365
 * through BackendStandIn and ExchangeServerStandIn, Google through GoogleCalendarStandIn and the
 * AppAuth sign-in, a local ICS file picked in the file browser, and an ICS URL served by an
 * in-process HttpServer. Each test writes the shared preferences a registered, licensed device
 * would hold, opens a screen, drives its widgets and then reads back the preferences and toasts
 * the screen leaves. Several tests first start the room display through licensedDisplay, so that
 * after Save they can check that the same MainActivity instance comes back and shows the meeting.
 * The @After hook stops that display's timers.
 */
package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;
import com.syterel.exchange.Appointment;
import com.syterel.exchange.Service;
import com.syterel.exchange.server.ExchangeServerStandIn;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;
import servers.BackendStandIn;
import unnamed.ExchangeAppointment;

import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.EventDateTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import servers.GoogleCalendarStandIn;

/** The connection screens (calendar source): Exchange, Google, an ICS file on the device and an ICS server URL. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionJobsTest {
    /**
     * Mailbox used both as the Exchange account and as the room whose meetings are created, signed
     * in and selected. Its password is "secret" throughout.
     */
    private static final String ROOM = "room@example.test";

    /** As on a registered device with the calendar package bought (the purchase code writes package1Purchased). */
    @Before
    public void registeredLicensedDevice() {
        // Runs before every test. Tests that need an unregistered or unpaid device overwrite these
        // keys afterwards, as the Google gating test does.
        prefs().edit().putString("Eula", "false").putString("aap_email", "admin@example.test")
                .putString("package1Purchased", "true").commit();
    }

    /** The message of the dialog shown last, "" when none is showing. */
    private static String dialogMessage() {
        // Reads only the latest dialog, so a message from an earlier dialog is never returned once
        // a newer one exists.
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that exists but is dismissed counts as none, so callers can poll this until a
        // new message appears.
        TextView message = d == null || !d.isShowing() ? null : (TextView) d.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /**
     * The returned screen is already started, so its views can be driven right away.
     */
    private static <T> T open(Class<T> screen) throws Exception {
        return screen.cast(start(new Intent(RuntimeEnvironment.getApplication(), screen)));
    }

    /** The room list the Exchange screen offers in the dropdown with that id. */
    private static String rooms(Activity screen, String id) {
        // The room list is read from the dropdown's adapter, because the popup itself is never
        // shown in these tests.
        android.widget.ListAdapter list = ((AutoCompleteTextView) view(screen, id)).getAdapter();
        // Only the first entry is compared. An absent or empty adapter gives "", which lets
        // waitFor keep polling until the sign-in fills the list.
        return list == null || list.getCount() == 0 ? "" : String.valueOf(list.getItem(0));
    }

    /**
     * The Exchange screen of a registered, licensed device (its id, licence and the web admin database's keys downloaded) whose
     * backend serves the Exchange stand-in as the hosted service, holding a meeting now; nothing saved yet, so the
     * backend's settings leave the demo calendar.
     */
    private Conn_frag_exchange exchangeScreenWithAMeeting(ExchangeServerStandIn server) throws Exception {
        // The backend must be serving before the Service calls below and before the display
        // starts. Both meetings are created straight on the Exchange server so that the display
        // can later find them through the backend.
        BackendStandIn.start(server, null);
        Appointment meeting = new Appointment();
        meeting.setSubject("Design review");
        // Rounds now down to a whole minute and steps back ten minutes. For example, 12:34:56.789
        // becomes 12:24:00.000, so a one-hour meeting is current for the next 50 minutes or more.
        long start = (System.currentTimeMillis() / 60000 - 10) * 60000;
        meeting.setStartTime(new Date(start));
        meeting.setEndTime(new Date(start + 3600000));
        new Service(server.getUrl(), ROOM, "secret").createItem(meeting);
        Appointment next = new Appointment(); // and one later on
        next.setSubject("Reception handover");
        // The second meeting runs from 2 h to 2.5 h after start (7200000 ms to 9000000 ms), so it
        // is listed among the next events and never as current.
        next.setStartTime(new Date(start + 7200000));
        next.setEndTime(new Date(start + 9000000));
        new Service(server.getUrl(), ROOM, "secret").createItem(next);
        // Starts the display before the Exchange screen, so the later assertSame checks can tell
        // whether Save reused this display or started a new one.
        licensedDisplay();
        Conn_frag_exchange exchange = open(Conn_frag_exchange.class);
        // The screen reports "Demo" until a connection is saved, and the tests change the calendar
        // type only after this state is reached.
        assertTrue(waitFor(() -> "Demo".equals(exchange.connectedCalendarType), 10000));
        return exchange;
    }

    /** The room display that runs on this registered, licensed device (its id, licence and the database's keys downloaded). */
    private MainActivity running;

    private void licensedDisplay() throws Exception {
        // Expiry is 30 days ahead, written as dd-MMM-yyyy in the US locale. The 30L keeps the
        // product in long: 30 * 86400000 = 2,592,000,000 would overflow an int.
        String expiry = new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US).format(new Date(System.currentTimeMillis() + 30L * 86400000));
        prefs().edit().putString("deviceId", "device-1").putString("LogIn", "admin@example.test").putString("LicenseActivatedFirebase", "true")
                .putString("expiryDateFirebase", expiry).putString("mrsCloudAuthURL", "https://db.example.test").commit();
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
        MainActivity display = running = (MainActivity) start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The display counts as connected once its apiTimer exists, which is why the wait polls
        // that field.
        assertTrue(waitFor(() -> display.apiTimer != null, 10000)); // connected as the settings leave it
        // Takes the permission request off Robolectric's queue of started activities, so later
        // getNextStartedActivity calls see only what the tests trigger.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // its request of the storage permission
    }

    /**
     * Runs after every test; running is null when a test never started the display.
     */
    @After
    public void stopTheDisplay() {
        // Stops the display's timers, so they don't keep firing into the next test.
        if (running != null) running.stopAllTimers(false);
    }

    /** The room display's current meeting is the stand-in's. */
    private static boolean showsTheMeeting(MainActivity display) {
        // Only the first current meeting is checked, and it is cast to ExchangeAppointment, the
        // type the Exchange path stores.
        return !display.currentMeetings.isEmpty() && "Design review".equals(((ExchangeAppointment) display.currentMeetings.get(0)).subject);
    }

    @Test
    public void hostedExchangeSignInListsTheRoomAndSaveConnectsTheDisplayWithAToken() throws Exception {
        // The hosted service URL comes from resources, so the saved-URL assertions compare against
        // the same string the app offers.
        String hosted = RuntimeEnvironment.getApplication().getString(R.string.ConnExchangeUrl);
        ExchangeServerStandIn server = new ExchangeServerStandIn(0, ROOM, "secret");
        MainActivity main = null;
        try {
            Conn_frag_exchange exchange = exchangeScreenWithAMeeting(server);
            ((Spinner) view(exchange, "s_calendarType")).setSelection(1);
            // Lets the spinner's selection callback run before connectedCalendarType is read.
            idle();
            assertEquals("Exchange_Onpremise", exchange.connectedCalendarType);
            ((EditText) view(exchange, "etExchangeUrl")).setText(hosted);
            ((EditText) view(exchange, "etExgUsername")).setText(ROOM);
            ((EditText) view(exchange, "etExchangePasswd")).setText("");
            // Save with an empty password must be refused before the sign-in is ever tried.
            click(exchange, "btnSaveExg"); // no password: refused, with a text that says what is missing
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("password"));
            // Only "not the hosted URL" is asserted, because the key may hold any earlier value or
            // none.
            assertNotEquals(hosted, prefs().getString("ExchangeUrl", ""));
            ((EditText) view(exchange, "etExchangePasswd")).setText("secret");
            // The backend signs the account in at the hosted service; the room list offers its mailbox.
            click(exchange, "b_exchangeAccountSign");
            // The sign-in is asynchronous, so the test waits until the room list offers the
            // mailbox.
            assertTrue(waitFor(() -> ROOM.equals(rooms(exchange, "s_exchangeSelectCalendar")), 10000));
            assertEquals("Exchange signed in: " + ROOM, ShadowToast.getTextOfLatestToast());
            // Save now succeeds, because the account is signed in and a password is entered.
            click(exchange, "btnSaveExg");
            assertEquals(hosted, prefs().getString("ExchangeUrl", ""));
            // Saving a real connection clears the demo flag.
            assertEquals("false", prefs().getString("demoSelected", ""));

            // Reopened, the screen shows the saved connection again.
            Conn_frag_exchange again = open(Conn_frag_exchange.class);
            // A freshly opened screen must rebuild its room list and fields from the saved
            // preferences.
            assertTrue(waitFor(() -> ROOM.equals(rooms(again, "s_exchangeSelectCalendar")), 10000));
            assertEquals("Exchange_Onpremise", again.connectedCalendarType);
            assertEquals(hosted, text(again, "etExchangeUrl"));
            assertEquals(ROOM, text(again, "etExgUsername"));

            // Back on the room display that runs: it signs in with OAuth (a fresh device: no token yet), stores the token and
            // shows the meeting.
            MainActivity display = main = StyleSettingsJobsTest.backToTheDisplay();
            // backToTheDisplay must bring back the display started by licensedDisplay, not a new
            // one.
            assertSame(running, display);
            assertTrue(waitFor(() -> showsTheMeeting(display), 15000));
            // After the display's OAuth sign-in, a non-empty stored token shows the token was
            // exchanged.
            assertFalse(prefs().getString("exchangeAccessToken", "").isEmpty());
        } finally {
            // This display is the same instance as running, so @After stops it again;
            // stopAllTimers is called on it twice.
            if (main != null) main.stopAllTimers(false);
            server.stop();
        }
    }

    @Test
    public void microsoft365SignInListsTheRoomWhoseMeetingsTheBackendGivesTheDisplay() throws Exception {
        ExchangeServerStandIn server = new ExchangeServerStandIn(0, ROOM, "secret");
        MainActivity main = null;
        try {
            Conn_frag_exchange exchange = exchangeScreenWithAMeeting(server);
            ((Spinner) view(exchange, "s_calendarType")).setSelection(0);
            AutoCompleteTextView dropdown = (AutoCompleteTextView) view(exchange, "s_m365SelectCalendar");
            // A throwaway ListView gives the item-click listener an AdapterView to read the chosen
            // entry from.
            android.widget.ListView list = new android.widget.ListView(exchange);
            // An Admin account, then a Resource/User one: the backend signs it in at the hosted service, the room list
            // offers its mailbox, the room is tapped in the dropdown list and Save stores the Microsoft 365 connection.
            for (int accountType : new int[]{0, 1}) {
                ((Spinner) view(exchange, "s_accountType")).setSelection(accountType);
                idle();
                assertEquals("Microsoft_365", exchange.connectedCalendarType);
                ShadowToast.reset();
                // Drops the list left by the previous account, so the wait below can succeed only
                // on this account's sign-in.
                dropdown.setAdapter(null); // the room list of the account signed in before
                click(exchange, "b_m365AccountSign");
                assertTrue(waitFor(() -> ROOM.equals(rooms(exchange, "s_m365SelectCalendar")), 10000));
                list.setAdapter(dropdown.getAdapter());
                // Calls the dropdown's listener directly as a tap on row 0, which is ROOM. Picking
                // the row is what stores m365ResourceEmailSelected.
                dropdown.getOnItemClickListener().onItemClick(list, null, 0, 0);
                assertEquals(ROOM, prefs().getString("m365ResourceEmailSelected", ""));
                // Keeps the display's current sync task, so a new one created after Save can be
                // told apart from it.
                Object sync = running.syncTask;
                click(exchange, "btnSaveExg");
                // Save on Microsoft 365 ends only once the subscription toast appears, so the test
                // waits for that text.
                assertTrue(waitFor(() -> "Subscription created".equals(ShadowToast.getTextOfLatestToast()), 10000));
                assertEquals("Microsoft_365", prefs().getString("connectedCalendarType", ""));

                // Back on the room display that runs: it reads the room's events from the backend and lists the next
                // ones; the next-events timer (the Admin's save leaves the demo account in the Exchange settings) keeps them.
                MainActivity display = main = StyleSettingsJobsTest.backToTheDisplay();
                assertSame(running, display);
                // Gives the display up to 5 s to swap in a new sync task. The result is not
                // asserted; the wait below carries the check.
                waitFor(() -> display.syncTask != sync, 5000); // connected to the room saved (the list of the one before goes)
                // Passes only when the current meeting and the later "Reception handover" both
                // come through the backend.
                assertTrue(waitFor(() -> showsTheMeeting(display) && nextEvents(display).contains("Reception handover"), 15000));
                waitFor(() -> display.autoUpdateNextMeetTimer != null, 3000);
                // Inverted wait: it asserts that for a full 3 s the next-events timer never drops
                // "Reception handover" from the list.
                assertFalse(waitFor(() -> !nextEvents(display).contains("Reception handover"), 3000));
            }
        } finally {
            if (main != null) main.stopAllTimers(false);
            // The server stops in finally, so a failed assertion doesn't leave it running for the
            // next test.
            server.stop();
        }
    }

    @Test
    public void exchangeScreenOpensWithAStoredRoomNameHoldingAComma() throws Exception {
        // The stored name list splits at commas into three entries, while the addresses and ids
        // hold two each. The screen has to open anyway.
        prefs().edit().putString("calendarArrayExchange", "[Orion, 2nd floor, Lyra]")
                .putString("calendarArrayAddressExchange", "[orion@example.test, lyra@example.test]")
                .putString("calendarIdsArrayExchange", "[1, 2]").commit();
        Conn_frag_exchange exchange = open(Conn_frag_exchange.class);
        // The spinner shows one entry per comma-separated name: "Orion", "2nd floor" and "Lyra".
        assertEquals(3, exchange.calendarSpinner.getAdapter().getCount());
    }

    @Test
    public void localIcsFileIsStoredAndAMissingOneRefused() throws Exception {
        // Starts the display first, so the intent started after Save can be checked against it.
        licensedDisplay();
        Conn_frag_local local = open(Conn_frag_local.class);
        // This file is never created, so the path points at nothing.
        File missing = new File(RuntimeEnvironment.getApplication().getFilesDir(), "none.ics");
        ((EditText) view(local, "etLocalPath")).setText(missing.getPath());
        click(local, "btnSavelocal");
        // A missing file gets the ConnLocalToast2 text and leaves LocalPath unset.
        assertEquals(local.getString(R.string.ConnLocalToast2), ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("LocalPath", ""));

        // Browse: the file browser opens the folder, then hands the tapped file back.
        File ics = new File(Environment.getExternalStorageDirectory(), "Calendars/room.ics");
        ics.getParentFile().mkdirs();
        // The file holds just a VCALENDAR begin/end pair, which is enough for the browser to list
        // and for Save to accept.
        Files.writeString(ics.toPath(), "BEGIN:VCALENDAR\r\nEND:VCALENDAR\r\n");
        click(local, "Browse");
        // Browse is started for a result; the captured intent is then launched by hand as the
        // browser activity.
        ShadowActivity.IntentForResult browse = shadowOf(local).getNextStartedActivityForResult();
        Conn_frag_local_file_browser browser = (Conn_frag_local_file_browser) start(browse.intent);
        for (String name : new String[]{"Calendars", "room.ics"}) {
            // Rows are found by File equality against the browser's current folder. The first tap
            // enters Calendars, which changes folder, and the second picks room.ics there.
            int row = browser.entries.indexOf(new File(browser.folder, name));
            // The row index serves as both position and id of the click.
            browser.getListView().performItemClick(null, row, row);
        }
        // Hands the browser's result code and intent back to the local screen, as the system would
        // on return.
        shadowOf(local).receiveResult(browse.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        assertEquals(ics.getPath(), text(local, "etLocalPath"));
        click(local, "btnSavelocal");
        assertEquals(ics.getPath(), prefs().getString("LocalPath", ""));
        // Save&Exit records which source was saved: "local" here, "server" and "google" in the
        // other tests.
        assertEquals("local", prefs().getString("Save&Exit", ""));
        // start returns the activity for the next started intent, and it must be the
        // already-running display.
        assertSame(running, start(nextStarted(local, 1000))); // the room display that runs comes back, no second one
    }

    @Test
    public void serverIcsIsDownloadedWithBasicAuthSavedAndTheRoomDisplayOpened() throws Exception {
        String ics = "BEGIN:VCALENDAR\nVERSION:2.0\nBEGIN:VEVENT\nUID:1\nDTSTART:20300101T090000Z\nDTEND:20300101T100000Z\n"
                + "SUMMARY:Board meeting\nEND:VEVENT\nEND:VCALENDAR\n";
        // Port 0 takes a free port, read back into url below. A backlog of 0 leaves the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request that passes authentication gets the same ICS body with status 200 and an
        // exact content length.
        server.createContext("/cal.ics", exchange -> {
            byte[] body = ics.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        }).setAuthenticator(new BasicAuthenticator("calendar") {
            @Override
            public boolean checkCredentials(String user, String password) {
                // Only room/secret passes, so the first attempt with "wrong" is answered with HTTP
                // 401.
                return user.equals("room") && password.equals("secret");
            }
        });
        server.start();
        try {
            Conn_frag_server screen = open(Conn_frag_server.class);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/cal.ics";
            ((EditText) view(screen, "etServerUrl")).setText(url);
            ((EditText) view(screen, "etServerUsername")).setText("room");
            ((EditText) view(screen, "etServerPasswd")).setText("wrong");
            click(screen, "btnSaveServer");
            String refused = screen.getString(R.string.ConnServerToast2);
            // The refusal is reported asynchronously after the download fails, so the test polls
            // for the ConnServerToast2 text.
            assertTrue(waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 10000));
            // A refused download stores no URL.
            assertEquals("", prefs().getString("ServerUrl", ""));

            ((EditText) view(screen, "etServerPasswd")).setText("secret");
            click(screen, "btnSaveServer");
            // A successful save starts MainActivity within 10 s.
            Intent next = nextStarted(screen, 10000);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(url, prefs().getString("ServerUrl", ""));
            assertEquals("server", prefs().getString("Save&Exit", ""));
            File saved = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "APP_DATA_Meeting_Room_Schedule/main.ics");
            // The download is stored unchanged under the app's external Documents folder as
            // main.ics.
            assertEquals(ics, Files.readString(saved.toPath()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void googleRefusedTokenExchangeStoresNoTokenAndWithPlayServicesTheAccountChooserOpens() throws Exception {
        // Starts the Google calendar server that the token exchange and calendar calls go to.
        GoogleCalendarStandIn.start();
        Conn_frag_google google = open(Conn_frag_google.class);
        // No Play services: the AppAuth flow; the token endpoint refuses a code that its sign-in never issued.
        click(google, "btnSelectGoogleAccount");
        Intent signIn = shadowOf(google).getNextStartedActivity();
        // The request exists only to build a response. Its endpoints, client id and redirect URI
        // just have to be well-formed.
        AuthorizationRequest request = new AuthorizationRequest.Builder(new AuthorizationServiceConfiguration(
                Uri.parse("https://accounts.google.com/o/oauth2/v2/auth"), Uri.parse("https://oauth2.googleapis.com/token")),
                "client", "code", Uri.parse("app.example.test:/oauth")).build();
        // Hands back code-1, a code the token endpoint never issued, so the exchange fails.
        shadowOf(google).receiveResult(signIn, Activity.RESULT_OK, new AuthorizationResponse(request, "code-1", "s").toIntent());
        // The failure shows only in the log under tag AppAuthSample, so the test polls the log.
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("AppAuthSample").stream().anyMatch(l -> l.msg.equals("Token Exchange failed")), 10000));
        // A refused exchange leaves no access token in the preferences.
        assertFalse(prefs().contains("googleCalendarRESTApiAccessToken"));

        // With Play services: the account chooser, then the calendar list can't be loaded.
        GoogleApiAvailability.setStatusForTest(ConnectionResult.SUCCESS);
        try {
            // Without GET_ACCOUNTS granted, the account chooser is not opened.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
            click(google, "btnSelectGoogleAccount");
            ShadowActivity.IntentForResult chooser = shadowOf(google).getNextStartedActivityForResult();
            // The chooser is started with request code 1000.
            assertEquals(1000, chooser.requestCode);
            // "authAccount" is the account-name extra an account chooser returns.
            shadowOf(google).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("authAccount", "room@example.test"));
            assertTrue(waitFor(() -> dialogMessage().contains("Google Play services"), 10000));
            assertEquals("room@example.test", google.userName);
            // The account name is kept in userName, but the username field stays empty because the
            // calendar list failed.
            assertEquals("", google.usernameText.getText().toString());
        } finally {
            GoogleApiAvailability.setStatusForTest(ConnectionResult.SERVICE_MISSING);
        }
    }

    @Test
    public void googleCalendarListRefusedWithAnExpiredTokenIsReported() throws Exception {
        GoogleCalendarStandIn.start();
        Conn_frag_google google = open(Conn_frag_google.class);
        // No Play services: the token of the REST sign-in lists the calendars; the server refuses one it never issued.
        new unnamed.CalendarLoadTask(google, google.credential,
                new com.google.api.client.googleapis.auth.oauth2.GoogleCredential().setAccessToken("expired"), google).execute();
        // String.valueOf guards against no toast yet, which would otherwise throw a
        // NullPointerException in startsWith.
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("The following error occurred"), 10000));
        // The HTTP 401 status is written to dumpFileGoogleConnectionError; the value is also the
        // assertion's failure message.
        assertTrue(prefs().getString("dumpFileGoogleConnectionError", ""), prefs().getString("dumpFileGoogleConnectionError", "").contains("401"));
    }

    @Test
    public void googleSaveIsGatedOnRegistrationAndTheCalendarPackageThenConnectsTheSignedInCalendar() throws Exception {
        // Removing aap_email makes the device count as unregistered, while a Google user is
        // already stored.
        prefs().edit().putString("GoogleUser", "room@example.test").remove("aap_email").commit();
        Conn_frag_google google = open(Conn_frag_google.class);
        click(google, "btnSaveGoogle");
        // The registration prompt is the dialog's message, and nothing is started.
        assertEquals(google.getString(R.string.appRegTitle), dialogMessage());
        assertNull(shadowOf(google).getNextStartedActivity());

        // Registered, but the calendar package is not bought: the price screen opens.
        ShadowDialog.getLatestDialog().dismiss();
        prefs().edit().putString("aap_email", "admin@example.test").putString("package1Purchased", "false").commit();
        click(google, "btnSaveGoogle");
        assertEquals(PriceInfo.class.getName(), shadowOf(google).getNextStartedActivity().getComponent().getClassName());
        // The price screen opens and nothing is saved.
        assertEquals("", prefs().getString("Save&Exit", ""));

        // Bought: without Play services the sign-in page's code is exchanged for a token and the account's calendars
        // are listed; Save opens the push channel of the one picked and the room display.
        GoogleCalendarStandIn.start();
        // addCalendar returns the new calendar's id, which the selection must end up holding.
        String room = GoogleCalendarStandIn.addCalendar(ROOM, "Room A");
        long now = System.currentTimeMillis();
        // The event runs from 1 h to 1.5 h ahead, so it is listed among the next events.
        GoogleCalendarStandIn.addEvent(room, new Event().setSummary("Planning").setStart(new EventDateTime().setDateTime(new DateTime(now + 3600000)))
                .setEnd(new EventDateTime().setDateTime(new DateTime(now + 5400000))));
        prefs().edit().putString("package1Purchased", "true").commit();
        // Starts the display, which after Save must come back as the same instance.
        licensedDisplay();
        click(google, "btnSelectGoogleAccount");
        Intent signIn = shadowOf(google).getNextStartedActivity();
        // Runs the real AuthorizationManagementActivity with the sign-in intent. It completes
        // against GoogleCalendarStandIn and finishes with a result.
        Activity page = Robolectric.buildActivity(AuthorizationManagementActivity.class, signIn).setup().get();
        assertTrue(waitFor(page::isFinishing, 10000));
        shadowOf(google).receiveResult(signIn, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // More than one entry means the account's calendars have arrived beyond the first spinner
        // entry.
        assertTrue(waitFor(() -> google.calendarSpinner.getCount() > 1, 10000));
        assertEquals(ROOM, google.usernameText.getText().toString());
        // Picks the last entry, which the next assertion checks is Room A's id.
        google.calendarSpinner.setSelection(google.calendarSpinner.getCount() - 1);
        // Lets the selection callback set selectedCalendarID.
        idle();
        assertEquals(room, google.selectedCalendarID);
        click(google, "btnSaveGoogle");
        // The room display that runs comes back and lists the room's events.
        MainActivity display = (MainActivity) start(nextStarted(google, 10000));
        assertSame(running, display);
        assertEquals("google", prefs().getString("Save&Exit", ""));
        // A non-empty channelID shows that the push channel was opened on Save.
        assertFalse(prefs().getString("channelID", "").isEmpty());
        assertTrue(waitFor(() -> nextEvents(display).contains("Planning"), 10000));
    }
}
