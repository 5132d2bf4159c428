/*
 * Robolectric tests that drive the room display, MainActivity, against an ExchangeServerStandIn or
 * the GoogleCalendarStandIn and the Firebase database. Each test seeds meetings with book or
 * GoogleCalendarStandIn.addEvent, opens the display through the fixture's openRoomDisplay, then
 * polls with waitFor until the current panel, the next-events list, a toast or the busyFreeBar
 * preference reaches the expected state. Booking tests click Book, pick through the dialogs that
 * dialogWith returns, and read the created meeting back with meeting. Database writes play the web
 * admin's changes. State shared across steps lives in the inherited main field, the preferences
 * and statics such as MainActivity.roomsByName and FirebaseInstanceIdService.payloadReceived.
 */
package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.api.client.auth.oauth2.AuthorizationCodeTokenRequest;
import com.google.api.client.auth.oauth2.ClientParametersAuthentication;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.EventAttendee;
import com.google.api.services.calendar.model.EventDateTime;
import com.google.firebase.messaging.RemoteMessage;
import com.syterel.exchange.Appointment;
import com.syterel.exchange.Service;
import com.syterel.exchange.server.ExchangeServerStandIn;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import servers.GoogleCalendarStandIn;

/**
 * The room display of an Exchange room: its status panel, kept up to date at once on a push, and booking now, at a
 * later free slot and a day block, and only for a known badge or employee PIN when those are asked for; a Google room.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDisplayTest extends RoomDisplayFixture {

    /**
     * Joins the text of every child of currentMeetingLayout, one per line, so a single contains
     * check finds a subject in any shown meeting; each child is cast to TextView, so a child of
     * another view type throws ClassCastException.
     */
    private String currentPanel() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < main.currentMeetingLayout.getChildCount(); i++) text.append(((TextView) main.currentMeetingLayout.getChildAt(i)).getText()).append("\n");
        return text.toString();
    }

    @Test
    public void showsTheRunningMeetingAndTheNextOne() throws Exception {
        // Three meetings have already started by the time the display reads the calendar, and one
        // starts later; the panel is expected to hold only the first two running ones, and the
        // list to hold Planning.
        book("Design review", -600, 60);
        book("Budget sync", -300, 30);
        book("Walk-in", -120, 30);
        book("Planning", 7200, 30);
        // Two regular meetings at a time (the admin's count): the first two of the three running ones.
        startServers();
        // The arguments come as setting name and value pairs: two regular meetings, disconnection
        // mails on, the admin's mail and the room's location, which the disconnection mail's
        // subject uses.
        openRoomDisplay("NoOfRegularEvents", "2", "calendarDisconnectionNotifyState", "true", "aap_email_adminSetting", "admin@example.test", "location", "Room 1");
        // One poll covers the panel and the list together, so the checks below run only after both
        // have been filled from the same read, or fails after 10000 ms.
        assertTrue(waitFor(() -> currentPanel().contains("Design review") && nextEvents(main).startsWith("Next events\n")
                && nextEvents(main).contains("Planning"), 10000));
        // With the count at 2 the panel holds exactly two TextViews, the second being Budget sync;
        // Walk-in, the third running meeting, is left out.
        assertEquals(2, main.currentMeetingLayout.getChildCount());
        assertTrue(((TextView) main.currentMeetingLayout.getChildAt(1)).getText().toString().contains("Budget sync"));
        assertTrue(main.meetingRunning);
        assertEquals("Current meeting", main.currentLabelText.getText().toString());
        // busyFreeBar in the preferences mirrors the room state, "busy" here and "free" in the
        // tests of an empty room.
        assertEquals("busy", prefs().getString("busyFreeBar", ""));
        // The list shows once; the status line tells the time of the read (local time is 10:xx), the date is month first (the app's default).
        assertNotEquals(View.VISIBLE, main.nextEventsTextView.getVisibility());
        // The pattern accepts "connected " followed by an hour of 10 or 11 and two minute digits,
        // so a read that crosses into 11 o'clock still passes; the actual text is the failure
        // message.
        assertTrue(main.bottomBar.getText().toString(), main.bottomBar.getText().toString().matches("connected 1[01]:\\d\\d.*"));
        // The clock line is expected to start with the English short weekday, then month
        // abbreviation and day, formatted from the test's own current date.
        assertTrue(main.clockText.getText().toString().startsWith(new java.text.SimpleDateFormat("EEE, MMM d", java.util.Locale.ENGLISH).format(new java.util.Date())));

        // The password changed on the server: the connection-lost toast, and the status line no longer says connected.
        prefs().edit().putString("ExchangePwd", "wrong").commit();
        // The wrong password is committed before setConnection so that the reconnect meets the
        // server's 401.
        main.setConnection();
        // Both conditions in one poll: the status line turned to "disconnected Error: " and the
        // latest toast is connectionLostMessage.
        assertTrue(waitFor(() -> main.bottomBar.getText().toString().startsWith("disconnected Error: ")
                && unnamed.AuthErrorMessages.connectionLostMessage.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The admin's mail names the server's answer.
        assertTrue(String.valueOf(mailTo("admin@example.test", main.getString(R.string.appTypeInEmailSub) + " Room 1 calendar disconnected").getContent()).contains("HTTP 401"));
        // The next pass of the list reads the meetings last fetched: the line keeps the lost connection.
        new unnamed.NextMeetingTask((byte) 3, prefs().edit(), prefs(), main).run();
        // waitFor returning false means the line never started with "connected" during the 3000
        // ms.
        assertFalse(waitFor(() -> main.bottomBar.getText().toString().startsWith("connected"), 3000));
        // The sync's own reconnect (its catch calls setConnection) and the next 401 are the same disconnection: one mail.
        int mailed = mails().length;
        main.setConnection();
        // Five seconds without a new mail: the repeated 401 is not reported twice.
        assertFalse(waitFor(() -> mails().length > mailed, 5000));
        // Answering again: the line says connected.
        prefs().edit().putString("ExchangePwd", "secret").commit();
        main.setConnection();
        assertTrue(waitFor(() -> main.bottomBar.getText().toString().startsWith("connected"), 10000));
        // Once connected again, the disconnection mail flag reads "false".
        assertTrue(waitFor(() -> "false".equals(prefs().getString("SendCalendarDisconnectionNotifyEmail", "")), 10000));
    }

    @Test
    public void aCalendarPushShowsANewMeetingAtOnce() throws Exception {
        openRoomDisplay();
        // Waiting for "free" first makes the push below the only way the new meeting can reach the
        // panel.
        assertTrue(waitFor(() -> "free".equals(prefs().getString("busyFreeBar", "")), 10000));
        // Advances the main looper by one second so work posted during start-up runs before the
        // booking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Booked elsewhere; the calendar's push comes long before the next minute's sync.
        book("Stand-up", -60, 30);
        // Built through Robolectric so the service's create step runs before it receives a
        // message.
        FirebaseInstanceIdService push = Robolectric.buildService(FirebaseInstanceIdService.class).create().get();
        // A data message carrying only resourceState "exists", the payload the display treats as a
        // calendar change.
        push.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("resourceState", "exists"), null));
        // Runs what the message posted to the main looper, well short of the next minute's sync.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> currentPanel().contains("Stand-up"), 10000));
    }

    @Test
    public void theDemoAccountShowsTheDemoCalendarsMeeting() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The demo user and password come from the app's own resources, so the server below
        // accepts exactly the credentials the demo button uses.
        String user = app.getString(R.string.ConnExchangeUserDemo), password = app.getString(R.string.ConnExchangePsswdDemo);
        // The demo account's server (its host through StandInHosts), holding a running meeting.
        ExchangeServerStandIn demo = new ExchangeServerStandIn(0, user, password).serve("demo.vendor.example");
        try {
            // The meeting began ten minutes ago (600000 ms) and ends in an hour (3600000 ms), so
            // it is running when the display reads it.
            Appointment meeting = new Appointment();
            meeting.setSubject("Demo meeting");
            meeting.setStartTime(new Date(System.currentTimeMillis() - 600000));
            meeting.setEndTime(new Date(System.currentTimeMillis() + 3600000));
            new Service(demo.getUrl(), user, password).createItem(meeting);
            // The intro screen's demo button starts the next activity; nextStarted waits up to
            // 1000 ms for it, and that activity is started and cast to MainActivity.
            LogIn3 intro = (LogIn3) start(new Intent(app, LogIn3.class));
            click(intro, "LogIn3DemoBtn");
            main = (MainActivity) start(nextStarted(intro, 1000));
            assertTrue(waitFor(() -> currentPanel().contains("Demo meeting"), 10000));
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running into
            // later tests.
            demo.stop();
        }
    }

    @Test
    public void booksTheFreeRoomNow() throws Exception {
        openRoomDisplay();
        assertTrue(waitFor(() -> "free".equals(prefs().getString("busyFreeBar", "")), 10000));
        // The label of an empty room reads "Available" before any booking.
        assertEquals("Available", main.currentLabelText.getText().toString());
        clickBook();
        // dialogWith returns the dialog holding minutes30, the duration choice of booking now.
        Dialog dialog = dialogWith(R.id.minutes30);
        dialog.findViewById(R.id.minutes30).performClick();
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> currentPanel().contains("Booked on the room display"), 10000));
        assertEquals(main.bookingOkMessage, ShadowToast.getTextOfLatestToast());
        Appointment booked = meeting("Booked on the room display");
        // A 30 minute booking: its end minus its start is 30 × 60000 = 1800000 ms.
        assertEquals(30 * 60000, booked.getEndTime().getTime() - booked.getStartTime().getTime());
        // The booking starts within two minutes of the test's clock, that is, now and not at a
        // later slot.
        assertTrue(Math.abs(booked.getStartTime().getTime() - System.currentTimeMillis()) < 120000);

        // Released, the room is free again: Book books now again (its dialog), not at another time.
        assertTrue(waitFor(() -> main.iconOne.getVisibility() == View.VISIBLE, 10000));
        click(main, "iconOne");
        dialogWith(R.id.ok).findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> !main.meetingRunning && "free".equals(prefs().getString("busyFreeBar", ""))
                && "Available".equals(main.currentLabelText.getText().toString()), 10000));
        // The dialog shown before Book is clicked again, so the next wait can tell that a new
        // dialog opened.
        Dialog released = ShadowDialog.getLatestDialog();
        clickBook();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != released, 5000));
        // The new dialog holds minutes30, the book-now dialog, rather than the choice of another
        // time.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.minutes30));
    }

    @Test
    public void booksTheFirstFreeSlotAfterTheRunningMeeting() throws Exception {
        Appointment running = book("Design review", -600, 60);
        openRoomDisplay();
        // Book is clicked only once the running meeting is known and its icon is visible, so the
        // later-slot choices are offered.
        assertTrue(waitFor(() -> main.meetingRunning && main.bookIcon.getVisibility() == View.VISIBLE, 10000));
        clickBook();
        // pickSlotLabel is the button that searches free slots in the booking choices window.
        button(main.exchangeBookingCallback.getWindow().getDecorView(), main.pickSlotLabel).performClick();
        Dialog slots = dialogWith(R.id.slot1);
        assertEquals(View.VISIBLE, slots.findViewById(R.id.slot1).getVisibility());
        slots.findViewById(R.id.slot1).performClick();
        dialogWith(R.id.minutes30).findViewById(R.id.ok).performClick();
        // meeting may throw while no such meeting exists yet, so a throw counts as not yet booked.
        assertTrue(waitFor(() -> { try { return meeting("Booked") != null; } catch (Exception e) { return false; } }, 10000));
        // The first free slot starts exactly when the running meeting ends.
        assertEquals(running.getEndTime(), meeting("Booked").getStartTime());
    }

    @Test
    public void booksTheFreeRoomLaterAtAPickedTime() throws Exception {
        openRoomDisplay();
        assertTrue(waitFor(() -> "free".equals(prefs().getString("busyFreeBar", "")), 10000));
        clickBook();
        // In a free room, OtherTime moves from booking now to booking later.
        dialogWith(R.id.OtherTime).findViewById(R.id.OtherTime).performClick();
        idle();
        // "Change time" opens a TimePickerDialog, taken below as the latest dialog.
        button(main.exchangeBookingCallback.getWindow().getDecorView(), "Change time").performClick();
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // 14:00 today; the booked start is checked in the local time zone through Calendar.
        picker.updateTime(14, 0);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        button(main.exchangeBookingCallback.getWindow().getDecorView(), main.pickSlotLabel).performClick();
        dialogWith(R.id.slot1).findViewById(R.id.slot1).performClick();
        dialogWith(R.id.minutes30).findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> { try { return meeting("Booked") != null; } catch (Exception e) { return false; } }, 10000));
        Calendar start = Calendar.getInstance();
        start.setTime(meeting("Booked").getStartTime());
        assertEquals(14, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, start.get(Calendar.MINUTE));
    }

    @Test
    public void aPastTimePickedForLaterIsRefusedAndCanBeChanged() throws Exception {
        openRoomDisplay();
        assertTrue(waitFor(() -> "free".equals(prefs().getString("busyFreeBar", "")), 10000));
        clickBook();
        dialogWith(R.id.OtherTime).findViewById(R.id.OtherTime).performClick();
        idle();
        View choices = main.exchangeBookingCallback.getWindow().getDecorView();
        button(choices, "Change time").performClick();
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Midnight today, already past whenever the test runs after 00:00.
        picker.updateTime(0, 0);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        Button search = button(choices, main.pickSlotLabel);
        search.performClick();
        idle();
        // Searching with a past time only toasts futureTimeMessage and books nothing.
        assertEquals(main.futureTimeMessage, ShadowToast.getTextOfLatestToast());
        // The search button stays enabled, so a new time can be picked and searched again.
        assertTrue(search.isEnabled());
    }

    @Test
    public void booksTheAfternoonBlock() throws Exception {
        book("Design review", -600, 60);
        // With minsOrBlocksStr set to "blocks" the booking choices offer day blocks instead of
        // durations.
        openRoomDisplay("minsOrBlocksStr", "blocks");
        assertTrue(waitFor(() -> main.meetingRunning && main.bookIcon.getVisibility() == View.VISIBLE, 10000));
        clickBook();
        View choices = main.exchangeBookingCallback.getWindow().getDecorView();
        button(choices, main.afternoonLabel).performClick();
        button(choices, main.pickSlotLabel).performClick();
        dialogWith(R.id.slot1).findViewById(R.id.slot1).performClick();
        dialogWith(R.id.minutes30).findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> { try { return meeting("Booked") != null; } catch (Exception e) { return false; } }, 10000));
        Calendar start = Calendar.getInstance(), end = Calendar.getInstance();
        start.setTime(meeting("Booked").getStartTime());
        end.setTime(meeting("Booked").getEndTime());
        // The afternoon block runs from 13:00 to 17:00, as the start hour and the end hour and
        // minute show.
        assertEquals(13, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(17, end.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, end.get(Calendar.MINUTE));
    }

    /** Types a badge as the keyboard-wedge reader does: the tag, then Enter. */
    @Test
    public void booksOnlyAfterAKnownBadge() throws Exception {
        AppContext app = (AppContext) org.robolectric.RuntimeEnvironment.getApplication();
        // onCreate is run again on the running application before the badge record is written.
        app.onCreate();
        // The user record is one text of "key: value" lines under the device's Rfid_Users node;
        // tag 0042 may book, check in and release.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference(AppContext.getCustomerType()).child(app.getDeviceIdentifier())
                .child("Rfid_Users").child("Users_1").setValue("cn: Bob\nmail: bob@example.test\nrfidTag: 0042\nadmin: false\nbookRoom: true\ncheckIn: true\nrelease: true\n");
        openRoomDisplay("rfidAuthState", "true", "rfidAuthBookingFunctionality", "true");
        assertTrue(waitFor(() -> "free".equals(prefs().getString("busyFreeBar", "")), 10000));
        clickBook();
        // With badge booking on, Book only toasts cardAuthMessage and opens no booking dialog.
        assertEquals(main.cardAuthMessage, ShadowToast.getTextOfLatestToast());
        swipeBadge("0099");
        // An unknown tag, 0099, leaves activeDialog null: no booking dialog.
        assertNull(main.activeDialog);
        swipeBadge("0042");
        // After the known tag the booking dialog follows directly, with no further click on Book.
        Dialog dialog = dialogWith(R.id.minutes30);
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> { try { return meeting("Booked") != null; } catch (Exception e) { return false; } }, 10000));
    }

    @Test
    public void aReadBadgeStillLeavesTheWholeScreenPinToAsk() throws Exception {
        AppContext app = (AppContext) org.robolectric.RuntimeEnvironment.getApplication();
        app.onCreate();
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference(AppContext.getCustomerType()).child(app.getDeviceIdentifier())
                .child("Rfid_Users").child("Users_1").setValue("cn: Bob\nmail: bob@example.test\nrfidTag: 0042\nadmin: false\nbookRoom: true\ncheckIn: true\nrelease: true\n");
        // PIN asked on touch of the whole screen, together with badges.
        openRoomDisplay("rfidAuthState", "true", "pinAuthState", "true", "pinAccessOnTouch", app.getString(R.string.wholeScreen));
        assertTrue(waitFor(() -> "free".equals(prefs().getString("busyFreeBar", "")), 10000));
        swipeBadge("0042");
        // Even right after a known badge, a touch on logoArea shows the PIN dialog, activeDialog2.
        click(main, "logoArea");
        assertTrue(main.activeDialog2 != null && main.activeDialog2.isShowing());
    }

    /**
     * Finds the PIN field by layout: child 1 of the OK button's grandparent; a change to the PIN
     * dialog's layout breaks this lookup or its cast.
     */
    private void enterPin(String pin) {
        View box = main.activeDialog2.getWindow().getDecorView();
        android.widget.EditText field = (android.widget.EditText) ((ViewGroup) ((ViewGroup) button(box, main.okLabel).getParent()).getParent()).getChildAt(1);
        field.setText(pin);
        button(box, main.okLabel).performClick();
        // Idling lets the PIN check and any dialog it opens finish before the caller asserts.
        idle();
    }

    @Test
    public void booksOnlyAfterTheEmployeesPinThatTheWebAdminTurnedOnAlsoOnADisplayStartedLater() throws Exception {
        openRoomDisplay("aap_email", "admin@example.test");
        assertTrue(waitFor(() -> "free".equals(prefs().getString("busyFreeBar", "")), 10000));
        // The web admin adds an employee, asks for employee PINs and marks the device's settings changed.
        com.google.firebase.database.DatabaseReference db = com.google.firebase.database.FirebaseDatabase.getInstance().getReference();
        java.util.Map<String, Object> ann = new java.util.HashMap<>();
        ann.put("Name", "Ann");
        ann.put("Tag_ID", "2468");
        ann.put("Book_Room_Status", "true");
        // The employee lives under the admin's mail as a key, its dot replaced by an underscore
        // since database keys may not hold a dot; Tag_ID serves as the PIN.
        db.child("Non_Google_Play_Customer_Employees_Details/admin@example_test/ann").setValue(ann);
        String device = AppContext.getCustomerType() + "/" + AppContext.getInstance().getDeviceIdentifier();
        db.child(device + "/Settings/Ask_Employees_Pin_State").setValue("true");
        // and a new logo (no background or header picture): without Play services it comes through Storage's REST form.
        servers.StandInHosts.start();
        java.io.File logo = java.io.File.createTempFile("logo", ".png");
        // Three bytes are enough: the check below only needs a non-empty downloaded file.
        java.nio.file.Files.write(logo.toPath(), new byte[]{1, 2, 3});
        com.google.firebase.storage.FirebaseStorage.getInstance().getReference()
                .child("images/admin@example.test/" + AppContext.getInstance().getDeviceIdentifier() + "/Company_Logo.png").putFile(android.net.Uri.fromFile(logo));
        // Device_Info_Changed is written last, so the settings, employee and logo are in place
        // when the display reacts to it.
        db.child(device + "/Device_Info_Changed").setValue("true");
        assertTrue(waitFor(() -> main.hasEmployeeSelected, 10000));
        // The display sets the flag back to "false" after taking in the changes.
        assertEquals("false", dbValue(device + "/Device_Info_Changed"));
        // filepath2 points at the downloaded logo; "-" as default makes a missing path a missing
        // file of length 0.
        assertTrue(new java.io.File(prefs().getString("filepath2", "-")).length() > 0);
        clickBook();
        // A PIN nobody holds leaves activeDialog null.
        enterPin("1111");
        assertNull(main.activeDialog);
        clickBook();
        // Ann's Tag_ID as PIN closes the PIN dialog and leads to the booking dialog.
        enterPin("2468");
        assertFalse(main.activeDialog2.isShowing()); // the PIN asked closes
        // Dismissed so it does not linger over the restarted display.
        dialogWith(R.id.minutes30).dismiss();
        // A display started anew (a new process: no employees known) reads the employees' PINs at its start.
        main.stopAllTimers(false);
        MainActivity.roomsByName.clear();
        openRoomDisplay();
        clickBook();
        enterPin("2468");
        // The new display knows no employees until it reads them at start, so the booking dialog
        // showing proves that read.
        assertTrue(waitFor(() -> main.activeDialog != null && main.activeDialog.isShowing(), 5000));
        main.activeDialog.findViewById(R.id.ok).performClick();
        // Booked under the subject of the web admin's settings.
        assertTrue(waitFor(() -> { try { return meeting("") != null; } catch (Exception e) { return false; } }, 10000));
    }

    @Test
    public void connectionDetailsTheWebAdminTurnsOnReachTheDisplay() throws Exception {
        openRoomDisplay("aap_email", "admin@example.test");
        com.google.firebase.database.DatabaseReference db = com.google.firebase.database.FirebaseDatabase.getInstance().getReference();
        String device = AppContext.getCustomerType() + "/" + AppContext.getInstance().getDeviceIdentifier();
        // The override state comes before the URL and the changed flag, so the display sees the
        // override turned on when it reads the URL.
        db.child(device + "/Settings/Override_Connection_Details_And_Location_State").setValue("true");
        db.child(device + "/Settings/Exchange_Url").setValue("https://mail.example.test/EWS/Exchange.asmx");
        db.child(device + "/Device_Info_Changed").setValue("true");
        // The display copies the state to connDetailsState and the URL to ExchangeUrl in its
        // preferences.
        assertTrue(waitFor(() -> "true".equals(prefs().getString("connDetailsState", "")), 10000));
        assertEquals("https://mail.example.test/EWS/Exchange.asmx", prefs().getString("ExchangeUrl", ""));
    }

    /**
     * start is in epoch milliseconds; the end adds minutes × 60000, e.g. 30 minutes adds 1800000
     * ms.
     */
    private static Event event(String summary, long start, long minutes) {
        return new Event().setSummary(summary).setStart(new EventDateTime().setDateTime(new DateTime(start)))
                .setEnd(new EventDateTime().setDateTime(new DateTime(start + minutes * 60000)));
    }

    /** The event of the stand-in's calendar with a summary starting so, or null. */
    private static Event googleEvent(String calendar, String summary) {
        // Returns the first match in the calendar's order; an event without a summary throws
        // NullPointerException here.
        for (Event e : GoogleCalendarStandIn.events(calendar)) if (e.getSummary().startsWith(summary)) return e;
        return null;
    }

    /**
     * A Google room as the Google screen's Save leaves it: the account's token (got from the stand-in's sign-in page and
     * token service) and the token for its push channel, which names the device (the display's sync opens the channel).
     */
    private static void googleRoom(String calendar) throws Exception {
        // Redirects are off and error statuses do not throw, so the sign-in page's redirect is
        // read from its Location header; everything up to "code=" is stripped to leave the code.
        NetHttpTransport http = new NetHttpTransport();
        String code = http.createRequestFactory().buildGetRequest(new GenericUrl("https://accounts.google.com/o/oauth2/v2/auth?client_id=app"
                + "&response_type=code&redirect_uri=app:/oauth")).setFollowRedirects(false).setThrowExceptionOnExecuteError(false).execute()
                .getHeaders().getLocation().replaceFirst(".*code=", "");
        // The code is traded at the token service for an access token, the client sending its id
        // with no secret.
        String token = new AuthorizationCodeTokenRequest(http, JacksonFactory.getDefaultInstance(), new GenericUrl("https://oauth2.googleapis.com/token"), code)
                .setRedirectUri("app:/oauth").setClientAuthentication(new ClientParametersAuthentication("app", null)).execute().getAccessToken();
        // The preferences a saved Google room holds: calendar id, token, device id, the channel
        // token built from customer type and device, and the purchases the attendee screen needs.
        licensedDevice().putString("Save&Exit", "google").putString("connectedCalendarType", "Google").putString("GoogleUser", ROOM)
                .putString("selectedCalendarID", calendar).putString("googleCalendarRESTApiAccessToken", token).putString("deviceId", "device-1")
                .putString("channelTokenForNotification", AppContext.getCustomerType() + "/device-1")
                .putString("aap_email", "admin@example.test").putString("package1Purchased", "true").putString("attendeeInfoPurchased", "true").commit();
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
    }

    @Test
    public void aGoogleRoomListsTheEventsOfLaterDays() throws Exception {
        GoogleCalendarStandIn.start();
        servers.BackendStandIn.start(server, null);
        String room = GoogleCalendarStandIn.addCalendar(ROOM, "Room A");
        // Now truncated to the whole minute, plus two days (2 × 86400000 ms).
        long later = System.currentTimeMillis() / 60000 * 60000 + 2 * 86400000L;
        GoogleCalendarStandIn.addEvent(room, event("Quarterly review", later, 30));
        googleRoom(room);
        // With daySeparatorState on, later days' events are listed under a header per day.
        prefs().edit().putString("daySeparatorState", "true").commit();
        main = launchUntil(MainActivity.class, 5000);
        // Under the day separator the event comes under its day's header.
        String day = new java.text.SimpleDateFormat("MMM dd  EEEE", java.util.Locale.ENGLISH).format(new Date(later));
        assertTrue(waitFor(() -> nextEvents(main).contains(day + "\n \n") && nextEvents(main).contains("Quarterly review"), 10000));
    }

    @Test
    public void aGoogleRoomListsItsEventsTakesInviteesBookingsAndReleasesAndShowsAPushedRunningMeeting() throws Exception {
        GoogleCalendarStandIn.start();
        servers.BackendStandIn.start(server, null); // the push channel's web hook
        String room = GoogleCalendarStandIn.addCalendar(ROOM, "Room A");
        // The test's minute, truncated as the event times are, so starts fall on whole minutes.
        long now = System.currentTimeMillis() / 60000 * 60000;
        // Planning starts in two hours (7200000 ms) with four attendees, one per answer: accepted,
        // declined, tentative and no response.
        GoogleCalendarStandIn.addEvent(room, event("Planning", now + 7200000, 30).setAttendees(new ArrayList<>(List.of(
                new EventAttendee().setEmail("ann@example.test").setResponseStatus("accepted"), new EventAttendee().setEmail("carl@example.test").setResponseStatus("declined"),
                new EventAttendee().setEmail("dora@example.test").setResponseStatus("tentative"), new EventAttendee().setEmail("ed@example.test").setResponseStatus("needsAction")))));
        googleRoom(room);
        main = launchUntil(MainActivity.class, 5000);
        assertTrue(waitFor(() -> nextEvents(main).contains("Planning"), 10000));

        // The entry of an event with attendees: its attendee information (four attendees, one of each answer), where more
        // invitees are added (the field starts with the attendees; the new one is typed in their place).
        main.frame.getChildAt(1).performClick();
        Dialog info = dialogWith(R.id.iv_addInvitees);
        for (int id : new int[]{R.id.tv_attendeesCounter, R.id.tv_acceptedCounter, R.id.tv_declinedCounter, R.id.tv_tentativeCounter, R.id.tv_noResponseCounter}) {
            // The total counter reads 4 and each answer counter reads 1.
            assertEquals(id == R.id.tv_attendeesCounter ? "4" : "1", ((TextView) info.findViewById(id)).getText().toString());
        }
        info.findViewById(R.id.iv_addInvitees).performClick();
        Button send = button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.okLabel);
        // The invitee field is child 1 of the send button's parent.
        TextView invitees = (TextView) ((ViewGroup) send.getParent()).getChildAt(1);
        // The field starts with all attendees' mails joined by "; ", in attendee order.
        assertEquals("ann@example.test; carl@example.test; dora@example.test; ed@example.test", invitees.getText().toString());
        invitees.setText("bob@example.test");
        send.performClick();
        // Sent with the one new mail in the field, the event ends with five attendees: the four
        // kept and the new one.
        assertTrue(waitFor(() -> googleEvent(room, "Planning").getAttendees().size() == 5, 10000));

        clickBook();
        dialogWith(R.id.minutes30).findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> currentPanel().contains("Booked on the room display") && main.iconOne.getVisibility() == View.VISIBLE, 10000));
        click(main, "iconOne");
        dialogWith(R.id.ok).findViewById(R.id.ok).performClick();
        // Releasing ends the booked event in the calendar: its end moves to now or earlier.
        assertTrue(waitFor(() -> googleEvent(room, "Booked").getEnd().getDateTime().getValue() <= System.currentTimeMillis(), 10000));
        assertTrue(waitFor(() -> !main.meetingRunning && "Available".equals(main.currentLabelText.getText().toString()), 10000));

        // Booked elsewhere: a meeting that began a minute ago and a later one; the calendar's push brings them at once.
        // With an all-day event of today, which runs from the room's midnight to the next.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // An all-day event by date only, from today's date to tomorrow's.
        GoogleCalendarStandIn.addEvent(room, new Event().setSummary("Offsite day").setStart(new EventDateTime().setDate(new DateTime(day.format(now))))
                .setEnd(new EventDateTime().setDate(new DateTime(day.format(now + 86400000)))));
        // Started a minute ago and runs 30 minutes, so it counts as running.
        GoogleCalendarStandIn.addEvent(room, event("Walk-in demo", System.currentTimeMillis() - 60000, 30));
        GoogleCalendarStandIn.addEvent(room, event("Client visit", now + 3600000, 30));
        // The static flag is set once the push reaches the service; idling then lets the posted
        // refresh run.
        assertTrue(waitFor(() -> FirebaseInstanceIdService.payloadReceived, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The all-day event shows from 12:00 AM to 12:00 AM in the panel beside the running
        // meeting, and Client visit is in the list.
        assertTrue(waitFor(() -> currentPanel().contains("12:00 AM - 12:00 AM") && currentPanel().contains("Walk-in demo")
                && nextEvents(main).contains("Client visit"), 10000));
    }
}
