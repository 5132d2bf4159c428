/*
 * Gives each test a fresh local Exchange server with the room's account, a Service client logged
 * in as the room, and a default time zone that puts local time between 10:00 and 11:00. After each
 * test it stops the launched activity, stops the server and restores the zone. Helpers book
 * meetings through the client or as raw SOAP, and read them back. openRoomDisplay writes the
 * licensed device's and Exchange connection's prefs, reruns the application's start and launches
 * MainActivity, keeping it in main so the teardown can stop its timers before the server goes.
 * Further helpers tap, type badges and find dialogs and buttons.
 */
package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.syterel.exchange.Appointment;
import com.syterel.exchange.AppointmentPropertyPath;
import com.syterel.exchange.CalendarView;
import com.syterel.exchange.Item;
import com.syterel.exchange.Service;
import com.syterel.exchange.StandardFolder;
import com.syterel.exchange.server.ExchangeServerStandIn;

import mibeto.roomdisplay.powerbutton.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The room display of a licensed device connected to the Exchange server stand-in (the prefs the Exchange
 * connection screen's Save writes), and the meetings of the room's calendar on that server.
 */
abstract class RoomDisplayFixture {
    /**
     * The one account used by the server, the client and the Exchange prefs.
     */
    static final String ROOM = "room@example.test";
    /**
     * The zone in force before the test, restored in stopServer.
     */
    private TimeZone zone;
    ExchangeServerStandIn server;
    Service service;
    /**
     * Set by openRoomDisplay; stays null when a test never launches the display.
     */
    MainActivity main;

    @Before
    public void startServer() throws Exception {
        // Local time between 10:00 and 11:00 whenever the test runs, so slots and day blocks fit in the day.
        zone = TimeZone.getDefault();
        // Whole hours since the epoch, mod 24, is the current UTC hour.
        int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
        // The +36 keeps the left side positive and the result lies from -12 to +11. At 14 UTC, (10
        // - 14 + 36) % 24 - 12 gives -4, so GMT-04:00 and local 10:xx; at 23 UTC it gives +11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", (10 - utcHour + 36) % 24 - 12)));
        server = new ExchangeServerStandIn(0, ROOM, "secret");
        service = new Service(server.getUrl(), ROOM, "secret");
    }

    @After
    public void stopServer() {
        // Timers go first, then the activity, and only then the server it calls.
        if (main != null) main.stopAllTimers(false);
        if (main != null) main.finish(); // a pass still under way, failing on the stopped server, shows no toast in the next test
        server.stop();
        TimeZone.setDefault(zone);
    }

    /** A meeting on the room's calendar starting the given seconds from now (whole seconds), with its attendees. */
    Appointment book(String subject, long startSeconds, long minutes, String... attendees) throws Exception {
        // The start is truncated to whole seconds: -5 * 60 with 60 minutes is a meeting that began
        // five minutes ago and is running now.
        Appointment a = new Appointment();
        a.setSubject(subject);
        long start = (System.currentTimeMillis() / 1000 + startSeconds) * 1000;
        a.setStartTime(new Date(start));
        // minutes is a long, so minutes * 60000 cannot overflow.
        a.setEndTime(new Date(start + minutes * 60000));
        for (String email : attendees) a.getRequiredAttendees().add(new com.syterel.exchange.Attendee(email));
        service.createItem(a);
        return a;
    }

    /** A meeting booked for the room by someone else: a CreateItem that names its organizer, as Exchange keeps it. */
    void bookFor(String organizer, String subject, long startSeconds, long minutes) throws Exception {
        // Start and end are sent as UTC with a trailing Z, independent of the shifted default
        // zone.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long start = (System.currentTimeMillis() / 1000 + startSeconds) * 1000;
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.getUrl()).openConnection();
        c.setDoOutput(true);
        // Basic authentication with the room's account, as the client uses it.
        c.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString((ROOM + ":secret").getBytes()));
        c.getOutputStream().write(("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:t=\"http://schemas.microsoft.com/exchange/services/2006/types\">"
                + "<s:Body><CreateItem><Items><t:CalendarItem><t:Subject>" + subject + "</t:Subject><t:Start>" + utc.format(new Date(start))
                + "</t:Start><t:End>" + utc.format(new Date(start + minutes * 60000)) + "</t:End><t:Organizer><t:Mailbox><t:EmailAddress>"
                + organizer + "</t:EmailAddress></t:Mailbox></t:Organizer></t:CalendarItem></Items></CreateItem></s:Body></s:Envelope>").getBytes());
        // Any status other than 200 fails the test.
        if (c.getResponseCode() != 200) throw new AssertionError("CreateItem: " + c.getResponseCode());
    }

    /** The meeting with a subject starting so, as the server holds it now, or null. */
    Appointment meeting(String subject) throws Exception {
        // Looks from two hours back to one day ahead, at most 20 items, and returns the first
        // subject match in server order, fetched again by id. Items without a subject are skipped.
        long now = System.currentTimeMillis();
        for (Item i : service.findItem(StandardFolder.CALENDAR, AppointmentPropertyPath.getAllPropertyPaths(),
                new CalendarView(new Date(now - 7200000), new Date(now + 86400000), 20)).getItems()) {
            if (i.getSubject() != null && i.getSubject().startsWith(subject)) return service.getAppointment(i.getItemId());
        }
        return null;
    }

    /** The prefs of a licensed device as the start leaves them (to be committed). */
    static android.content.SharedPreferences.Editor licensedDevice() {
        // 30L keeps the product long: 30 * 86400000 is 2592000000, beyond int's 2147483647.
        // Locale.US gives English month abbreviations.
        String expiry = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + 30L * 86400000));
        return prefs().edit().putString("Eula", "false").putString("LogIn", ROOM).putString("mrsCloudAuthURL", "https://db.example.test")
                .putString("LicenseActivatedFirebase", "true").putString("expiryDateFirebase", expiry);
    }

    /** Starts the app until the room display, with extra prefs (key, value, ...) as set in the settings. */
    MainActivity openRoomDisplay(String... settings) throws Exception {
        // The settings pairs are applied after these base values, so they can override them.
        android.content.SharedPreferences.Editor e = licensedDevice().putString("Save&Exit", "exchange").putString("connectedCalendar", "exchange")
                .putString("connectedCalendarType", "Exchange_Onpremise").putString("ExchangeUrl", server.getUrl())
                .putString("ExchangeUser", ROOM).putString("ExchangePwd", "secret").putString("ExchangeTenant", "")
                .putString("webOAuthSignedInUserEmail", ROOM).putString("webOAuthSignedInUserStateKey", "true");
        // Read as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < settings.length; i += 2) e.putString(settings[i], settings[i + 1]);
        e.commit();
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
        main = launchUntil(MainActivity.class, 5000);
        return main;
    }

    /** Taps the book icon once a calendar pass has loaded the events; before that a tap books nothing. */
    void clickBook() throws Exception {
        // The waitFor result is not checked, so the tap happens after at most ten seconds either
        // way.
        waitFor(() -> main.eventsLoaded, 10000);
        click(main, "bookIcon");
    }

    /** A badge on the reader, which types its tag and Enter. */
    void swipeBadge(String tag) {
        for (char c : (tag + "\n").toCharArray()) {
            // Each character, the final newline included, becomes the key code of the first event
            // the virtual keyboard map gives for it, sent as a down and then an up.
            android.view.KeyEvent key = android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(new char[]{c})[0];
            main.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key.getKeyCode()));
            main.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key.getKeyCode()));
        }
        idle();
    }

    /** The shown dialog holding a view with that id, waiting for it. */
    static Dialog dialogWith(int id) throws InterruptedException {
        // Waits up to five seconds for the latest dialog to hold the id, then returns the latest
        // dialog even if the wait ran out.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null, 5000);
        return ShadowDialog.getLatestDialog();
    }

    static Button button(View v, String text) {
        // Depth-first and matched by contains, without a visibility check; returns null when no
        // button matches.
        if (v instanceof Button && ((Button) v).getText().toString().contains(text)) return (Button) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = button(((ViewGroup) v).getChildAt(i), text);
            if (b != null) return b;
        }
        return null;
    }
}
