/*
 * Drives the room display app end to end under Robolectric against the local Exchange server, the
 * Firebase database and local HTTP and socket servers, then checks its dialogs, toasts, prefs and
 * outgoing requests. Each test books meetings through the fixture's book, sets prefs, launches
 * with openRoomDisplay, and then taps views or writes to the database. It waits with waitFor for
 * effects that happen on other threads, and advances the main looper with idleFor to fire the
 * display's timers. The helpers attendeesOf, find, button and broadcastActions read the results
 * back from the server, the view tree and the shadow application. The server, the service client
 * and the time zone come from the fixture, which sets them up and tears them down around every
 * test.
 */
package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.syterel.exchange.Appointment;
import com.syterel.exchange.AppointmentPropertyPath;
import com.syterel.exchange.Attendee;
import com.syterel.exchange.CalendarView;
import com.syterel.exchange.CancelItem;
import com.syterel.exchange.FindItemResponse;
import com.syterel.exchange.ItemId;
import com.syterel.exchange.StandardFolder;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import mibeto.FlightBoard.RoomView;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The room display's extras: attendee info and invitees, QR-code attendance, other rooms (flight board), the Qbic
 * door lock, LED lights, the top-header info, menu bar and bubbles, demo pop-ups and leaver feedback, the kiosk
 * question and the try-again message. The room's calendar is on the Exchange server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDisplayExtrasTest extends RoomDisplayFixture {
    /** The attendees of the room's meeting (in the next day) whose subject starts so. */
    private List<String> attendeesOf(String subject) {
        // Collects the emails of the required attendees of every appointment from now to 24 hours
        // later whose subject starts with the prefix, in server order. Several matching meetings
        // all add their attendees to the one list, and no match gives an empty list.
        List<String> emails = new ArrayList<>();
        try {
            // 86400000 ms is one day; the view returns at most 10 items.
            FindItemResponse found = service.findItem(StandardFolder.CALENDAR, AppointmentPropertyPath.getAllPropertyPaths(),
                    new CalendarView(new Date(), new Date(System.currentTimeMillis() + 86400000L), 10));
            for (Object o : found.getItems()) {
                Appointment a = (Appointment) o;
                if (a.getSubject().startsWith(subject)) for (Attendee at : a.getRequiredAttendees()) emails.add(at.getMailbox().getEmailAddress());
            }
        } catch (Exception e) {
            // Any server or cast error becomes an AssertionError that fails the test.
            throw new AssertionError(e);
        }
        return emails;
    }

    /**
     * Searches depth-first in pre-order for the first view of the type that is itself VISIBLE; its
     * parents' visibility is not checked. It returns null when nothing matches, so a caller that
     * uses the result at once gets a NullPointerException.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * A meeting two hours ahead (120 * 60 seconds), 30 minutes long, with two attendees who have
     * not answered. Its entry is frame child 1, which exists once the frame holds more than one
     * child, and its info dialog counts 2 without a response. The invitee dialog comes prefilled
     * and one address is appended and saved to the server. After the meeting is cancelled on the
     * server, the same steps show the try-again toast and store the error under
     * addInviteesToExchangeEventGraph.
     */
    @Test
    public void attendeeInfoOfANextMeetingShowsTheResponsesAndAddsInvitees() throws Exception {
        String id = book("Planning", 120 * 60, 30, "carl@example.test", "dana@example.test").getItemId().getId();
        MainActivity main = openRoomDisplay();
        assertTrue(waitFor(() -> main.frame.getChildCount() > 1, 15000));
        main.frame.getChildAt(1).performClick();
        idle();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("2", ((TextView) info.findViewById(R.id.tv_noResponseCounter)).getText().toString());
        assertEquals(main.noResponseLabel, ((TextView) info.findViewById(R.id.tv_noResponse)).getText().toString());

        info.findViewById(R.id.iv_addInvitees).performClick();
        idle();
        Dialog add = ShadowDialog.getLatestDialog();
        MultiAutoCompleteTextView field = find(add.getWindow().getDecorView(), MultiAutoCompleteTextView.class);
        // The order and the ", " separator follow the attendees as they were booked.
        assertEquals("carl@example.test, dana@example.test", field.getText().toString());
        field.append(", erin@example.test");
        find(add.getWindow().getDecorView(), Button.class).performClick();
        // The save runs asynchronously, so the server is polled for up to ten seconds; the next
        // line then checks the whole list and its order.
        assertTrue(waitFor(() -> attendeesOf("Planning").contains("erin@example.test"), 10000));
        assertEquals("[carl@example.test, dana@example.test, erin@example.test]", attendeesOf("Planning").toString());
        assertEquals(main.inviteesAddedMessage, ShadowToast.getTextOfLatestToast());

        // Its organizer cancels the meeting meanwhile: the display asks to try again and keeps the error.
        service.createItem(new CancelItem(new ItemId(id)));
        // The info dialog is opened again from the same frame entry, now for a meeting the server
        // no longer holds.
        main.frame.getChildAt(1).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_addInvitees).performClick();
        idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class).performClick();
        assertTrue(waitFor(() -> main.tryAgainMessage.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The empty default makes a missing key fail the contains check.
        assertTrue(prefs().getString("addInviteesToExchangeEventGraph", "").contains("not found"));
    }

    /**
     * The command goes to this device's node (customer type, then device identifier) and names the
     * event id, organizer and slot duration. The answer appears in the Firebase app named
     * flightBoardTable, under the admin email and group password, keyed by the organizer. Email
     * path segments use '_' for '.', because Firebase database keys cannot contain dots. It begins
     * with an empty event start date and ends with one attendee's name, email and
     * NO_RESPONSE_RECEIVED status, closed by <next/>.
     */
    @Test
    public void scannedQrCodeOfAMeetingAnswersItsAttendeesToTheFlightBoard() throws Exception {
        String id = book("Planning", 120 * 60, 30, "carl@example.test").getItemId().getId();
        prefs().edit().putString("aap_email", "admin@example.test").putString("flightBoardGroupPwd", "group1").commit();
        MainActivity main = openRoomDisplay();
        // The flight board app asks for the attendance of the event whose QR code was scanned.
        FirebaseDatabase.getInstance().getReference(AppContext.getCustomerType()).child(AppContext.getInstance().getDeviceIdentifier())
                .child("Listener_For_Group").child("Selected_Listener").setValue("attendanceStatusFromWeb_eventRealIdInCloud:" + id
                        + "/eventRealIdInCloud;eventOrganizer:ann@example.test/eventOrganizer;slotDuration:30/slotDuration;");
        DatabaseReference group = FirebaseDatabase.getInstance(FirebaseApp.getInstance("flightBoardTable")).getReference("Flight_Board")
                .child("admin@example_test").child("group1").child("Listener_For_Group");
        // A one-element array lets the anonymous listener store the value. The first callback may
        // carry no value, which leaves it null, so the wait below lasts until a real answer is
        // written.
        String[] answer = {null};
        group.child("Selected_Listener_Children").child("ann@example_test").addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { answer[0] = s.getValue(String.class); }
            public void onCancelled(DatabaseError e) { }
        });
        assertTrue(waitFor(() -> answer[0] != null, 10000));
        // The answer is passed as the failure message, so a mismatch shows the whole string.
        assertTrue(answer[0], answer[0].startsWith("attendanceStatusFromWeb_eventStartDate:/eventStartDate;_slotDuration:30/slotDuration;_"));
        assertTrue(answer[0], answer[0].endsWith("_totalAttendees*1*totalAttendees_eventAttendeeName*carl@example.test*eventAttendeeName_"
                + "eventAttendeeEmail*carl@example.test*eventAttendeeEmail_eventAttendeeStatus*NO_RESPONSE_RECEIVED*eventAttendeeStatus<next/>"));
    }

    /**
     * A local HTTP service records each request that has a body as "path body" and answers it with
     * {}. Requests without a body are answered with the fixed JSON and are not recorded. On start
     * the display writes 0 to both relays, and tapping iconOne writes 1 to both and stores
     * qbicGpioRelayStatus "open". After the service stops, ten seconds of looper time pass, the
     * next call finds no board, and qbicGpioFound becomes "false".
     */
    @Test
    public void releaseOpensTheQbicDoorLockAndAnUnreachableBoardIsMarkedNotFound() throws Exception {
        // The panel's GPIO service (port 8080 as on the panel), on a loopback address of this test run.
        String host = loopbackAddress();
        List<String> relayCalls = new CopyOnWriteArrayList<>();
        // Port 8080 is fixed because the app addresses that port, and the random 127.0.x.y address
        // keeps the bind apart from other listeners on 8080. A backlog of 0 means the system
        // default.
        HttpServer gpio = HttpServer.create(new InetSocketAddress(host, 8080), 0);
        gpio.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The handler runs on the server's threads while the test thread polls, hence the
            // CopyOnWriteArrayList.
            if (!body.isEmpty()) relayCalls.add(exchange.getRequestURI().getPath() + " " + body);
            byte[] answer = (body.isEmpty() ? "{\"0\":\"7\"}" : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        gpio.start();
        try {
            // The meeting started five minutes ago and lasts 60 minutes, so one is running and can
            // be released.
            book("Design review", -5 * 60, 60);
            // A Qbic panel on its first start (its GPIO board not found yet), with PIN authentication on.
            prefs().edit().putString("LedStripsDevice", "qbic").putString("qbicGpioHost", host).putString("pinAuthState", "true").commit();
            MainActivity main = openRoomDisplay();
            assertTrue(waitFor(() -> relayCalls.contains("/v1/hidgpio7 {\"relay0\":0,\"relay1\":0}"), 10000));
            assertTrue(waitFor(() -> main.iconOne.getVisibility() == View.VISIBLE, 10000));

            main.iconOne.performClick();
            assertTrue(waitFor(() -> relayCalls.contains("/v1/hidgpio7 {\"relay0\":1,\"relay1\":1}"), 10000));
            assertTrue(waitFor(() -> "open".equals(prefs().getString("qbicGpioRelayStatus", "")), 5000));
        } finally {
            // Stopping in finally frees the address even when an assertion fails; 0 means no wait
            // for open exchanges.
            gpio.stop(0);
        }
        // Ten seconds later the lock is closed again; the board no longer answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(waitFor(() -> "false".equals(prefs().getString("qbicGpioFound", "")), 10000));
    }

    /**
     * The same running meeting drives three LED back ends in turn, switched by LedStripsDevice and
     * a new setDisplay pass. The first sends a broadcast action, the second stores an error dump
     * for the serial LED bar, and the third sends a 9-byte command over a socket. The GPIO board
     * is looked for at a random loopback address where nothing listens, so qbicGpioFound turns
     * "false".
     */
    @Test
    public void theLedsShowTheRoomStatusAndAbsentLedDevicesStoreTheirError() throws Exception {
        book("Design review", -5 * 60, 60);
        // Qbic LEDs (a broadcast to the panel's LED app); its GPIO board is looked for on an address where nothing answers.
        prefs().edit().putString("LedStripsState", "true").putString("LedStripsDevice", "qbic").putString("qbicGpioHost", loopbackAddress()).commit();
        MainActivity main = openRoomDisplay();
        // broadcastActions reads every broadcast the application has sent so far.
        assertTrue(waitFor(() -> broadcastActions().contains("com.example.myled.LedBlinkReceiver.LED_RED"), 10000));
        assertTrue(waitFor(() -> "false".equals(prefs().getString("qbicGpioFound", "")), 10000));

        // The serial-port LED bar is not attached: its error is stored.
        prefs().edit().putString("LedStripsDevice", "rockchip_ys").commit();
        main.setDisplay();
        // Only the prefix of the stored error is checked.
        assertTrue(waitFor(() -> prefs().getString("dumpFileRockchipYsLEDLights", "").startsWith("lineNumber: 38: "), 5000));

        // The Philips display's SICP port: the setting points it at a local server that stands in for the display.
        byte[] command = new byte[9];
        // Port 0 takes any free port, and the one-slot backlog on loopback expects a single
        // connection from the app.
        try (ServerSocket sicp = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Set before setDisplay so that pass connects to this socket, and cleared in finally
            // so later tests don't inherit them.
            System.setProperty("philips.sicp.host", "127.0.0.1");
            System.setProperty("philips.sicp.port", String.valueOf(sicp.getLocalPort()));
            Thread display = new Thread(() -> {
                try (Socket s = sicp.accept()) {
                    // readFully blocks until all nine bytes are in.
                    new DataInputStream(s.getInputStream()).readFully(command);
                    s.getOutputStream().write(0); // an empty reply
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            });
            display.start();
            prefs().edit().putString("LedStripsDevice", "philips").commit();
            main.setDisplay();
            // Waits at most ten seconds; bytes that never arrive stay 0 and fail the checks below.
            display.join(10000);
        } finally {
            System.clearProperty("philips.sicp.host");
            System.clearProperty("philips.sicp.port");
        }
        // "Set LED colour" (0xF3) with red, green and blue, then the XOR checksum of the eight bytes before it.
        assertArrayEquals(new byte[] {9, 1, 0, -13, 1}, Arrays.copyOf(command, 5));
        byte checksum = 0;
        // XOR of bytes 0 to 7. With 9, 1, 0, -13 and 1 followed by three zero bytes, it would be
        // 0xFA, which is -6.
        for (int i = 0; i < 8; i++) checksum ^= command[i];
        assertEquals(checksum, command[8]);
    }

    /**
     * With plain text and no bullet points, the first bullet-point view stays GONE, and OK closes
     * the dialog.
     */
    @Test
    public void tappingTheTopHeaderShowsTheRoomInfoTextUntilOk() throws Exception {
        prefs().edit().putString("topHeaderInfoText", "Projector and twelve seats").commit();
        MainActivity main = openRoomDisplay();
        main.topHeaderView.performClick();
        idle();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Projector and twelve seats", ((TextView) info.findViewById(R.id.tv_topHeaderInfo)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.tv_firstBulletPointTopHeaderInfo).getVisibility());
        info.findViewById(R.id.ok).performClick();
        idle();
        assertFalse(info.isShowing());
    }

    /**
     * With hideMenuBarState the toolbar starts GONE, and a tap on the meetings shows the bubbles
     * for ten seconds. Three bubbles are visible, and the action button is GONE because no meeting
     * is booked that could be released. A long press brings back the toolbar, and tapping it asks
     * for the app password: a wrong one shows the locked toast and the right one starts
     * Main_Settings. The back key then asks the password again, and the rating's OK sets
     * ratingFeedbackGiven and clears currentEvent before the shutdown countdown ends the app.
     */
    @Test
    public void hiddenMenuBarTapsShowBubblesALongPressTheMenuAndSettingsAndLeavingAskTheAppPassword() throws Exception {
        prefs().edit().putString("hideMenuBarState", "true").putString("aap_password", "1234").putString("currentEvent", "Design review").commit();
        MainActivity main = openRoomDisplay();
        assertTrue(waitFor(() -> main.toolbar.getVisibility() == View.GONE, 5000));
        View screen = view(main, "mainRoot");
        tap(main, "tableRow"); // a finger on the meetings
        assertEquals(View.VISIBLE, main.guidedTourLayout.getVisibility());
        // With settings, help and kiosk mode; no meeting runs that could be released.
        for (View bubble : new View[]{main.firstSlotButton, main.eighthSlotButton, main.secondaryButton}) assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals(View.GONE, main.actionButton.getVisibility());
        // Ten seconds of looper time hide the bubbles again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, main.guidedTourLayout.getVisibility());

        screen.performLongClick();
        idle();
        assertEquals(View.VISIBLE, main.toolbar.getVisibility());
        main.toolbar.performClick();
        idle();
        Dialog password = ShadowDialog.getLatestDialog();
        EditText input = find(password.getWindow().getDecorView(), EditText.class);
        input.setText("0000");
        button(password, main.okLabel).performClick();
        idle();
        assertEquals(main.screenLockedMessage, ShadowToast.getTextOfLatestToast());
        input.setText("1234");
        button(password, main.okLabel).performClick();
        assertEquals(Main_Settings.class.getName(), nextStarted(main, 1000).getComponent().getClassName());

        // Leaving with the back key: the password, then the rating, which ends in the in-app review; the app ends
        // when the shutdown countdown runs out.
        main.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        find(again.getWindow().getDecorView(), EditText.class).setText("1234");
        button(again, main.okLabel).performClick();
        // The rating dialog opens after the correct password, with no further idle needed.
        button(main.feedbackDialog, main.okLabel).performClick();
        idle();
        assertEquals("true", prefs().getString("ratingFeedbackGiven", ""));
        assertEquals("", prefs().getString("currentEvent", "?"));
        // The countdown runs out: the timers stop, the activity finishes and the process ends (refused here, the test JVM stays).
        System.setSecurityManager(new SecurityManager() {
            // Does nothing, so no other operation of the test run is refused while this manager is
            // installed.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            // Turns System.exit into a SecurityException that carries the status, so the shutdown
            // lands in the catch below instead of ending the JVM.
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Thirty seconds of looper time let the shutdown countdown run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            fail("the process was not ended");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Always removed, so later tests run without it.
            System.setSecurityManager(null);
        }
        // After the refused exit, the timer field is cleared and the activity is finishing.
        assertNull(main.autoUpdateTimer);
        assertTrue(main.isFinishing());
    }

    /**
     * While an app password is set, no kiosk dialog appears after two minutes. Without it, the
     * dialog appears after two minutes, and its OK opens the overlay permission screen and sets
     * aap_tmpAcc2. Ten minutes later it asks again, and after the don't-show-again box plus
     * dismiss no dialog follows in the next ten minutes.
     */
    @Test
    public void kioskPermissionIsAskedAfterTwoMinutesAndAgainLaterUntilDontShowAgain() throws Exception {
        // Not while kiosk mode is on: an app password.
        prefs().edit().putString("aap_password", "1234").commit();
        MainActivity main = openRoomDisplay();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertNull(main.kioskDialog);
        // Stops the first activity's timers so only the second launch's timers run from here on.
        main.stopAllTimers(false);
        // Kiosk mode off: the password removed.
        prefs().edit().remove("aap_password").commit();
        // openRoomDisplay also replaces the fixture's main, so the teardown stops this activity.
        main = openRoomDisplay();
        assertNull(main.kioskDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Dialog kiosk = main.kioskDialog;
        assertTrue(kiosk.isShowing());
        button(kiosk, main.okLabel).performClick();
        idle();
        assertFalse(kiosk.isShowing());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals("true", prefs().getString("aap_tmpAcc2", ""));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        kiosk = main.kioskDialog;
        assertTrue(kiosk.isShowing());
        find(kiosk.getWindow().getDecorView(), CheckBox.class).performClick();
        button(kiosk, main.dismissLabel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertNull(main.kioskDialog);
    }

    /**
     * The demo pop-up shows at once, and a new one appears about a minute after its OK; 62 s
     * leaves two seconds of slack. The register question comes every five minutes, and 305 s
     * leaves five seconds of slack. A dismiss counts in dontShowAgainCounterReg, and the box plus
     * dismiss sets dontShowAgainCheckedReg, after which no new dialog is made. Leaving through
     * menu item 3 and declining the rating opens the reason choice, and child 1 shows "Too
     * complicated" and sets earlyLeaverFeedbackGiven.
     */
    @Test
    public void demoDisplayShowsItsPopUpAsksToRegisterEveryFiveMinutesUntilDontShowAgainAndLeaverFeedbackIsKept() throws Exception {
        prefs().edit().putString("demoSelected", "true").commit();
        MainActivity main = openRoomDisplay();
        // The demo pop-up at once, and again a minute after its OK.
        assertTrue(waitFor(() -> main.demoPopupDialog != null && main.demoPopupDialog.isShowing(), 5000));
        Dialog demo = main.demoPopupDialog;
        button(demo, main.okLabel).performClick();
        assertFalse(demo.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        // Compares references: a new dialog object, not the first one shown again.
        assertTrue(waitFor(() -> main.demoPopupDialog != demo && main.demoPopupDialog.isShowing(), 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(305));
        Dialog ask = main.demoDisplayDialog;
        assertTrue(ask.isShowing());
        button(ask, main.dismissLabel).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertEquals(1, prefs().getInt("dontShowAgainCounterReg", 0));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(305));
        Dialog again = main.demoDisplayDialog;
        assertTrue(again != ask && again.isShowing());
        find(again.getWindow().getDecorView(), CheckBox.class).performClick();
        button(again, main.dismissLabel).performClick();
        assertTrue(prefs().getBoolean("dontShowAgainCheckedReg", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(305));
        // The same object means no new dialog was created during those 305 s.
        assertSame(again, main.demoDisplayDialog);

        // Leaving the display (exit in the menu): not rated now, the user tells why.
        shadowOf(main).clickMenuItem(3);
        button(main.feedbackDialog, main.dismissLabel).performClick();
        idle();
        RadioButton complicated = (RadioButton) main.feedbackRadioGroup.getChildAt(1);
        complicated.performClick();
        idle();
        assertEquals("Too complicated", ShadowToast.getTextOfLatestToast());
        assertEquals("true", prefs().getString("earlyLeaverFeedbackGiven", ""));
        assertFalse(main.feedbackDialog.isShowing());
    }

    @Test
    public void otherRoomsNeedTheFlightBoardThenTheGroupsRoomsAreListedAndAFreeOneBooked() throws Exception {
        prefs().edit().putString("aap_email", "admin@example.test").putString("flightBoardGroupPwd", "group1").commit();
        MainActivity main = openRoomDisplay();
        main.fifthSlotButton.performClick();
        // Before the flight board is enabled, the other-rooms button only shows addRoomsMessage.
        assertEquals(main.addRoomsMessage, ShadowToast.getTextOfLatestToast());

        // The rooms of the group as their displays publish them on the flight board.
        DatabaseReference board = FirebaseDatabase.getInstance(FirebaseApp.getInstance("flightBoardTable")).getReference("Flight_Board")
                .child("admin@example_test").child("group1");
        board.child("roomB").child("Room_Name").setValue("Room B");
        board.child("roomB").child("Availability_Status").setValue("Available");
        board.child("roomB").child("On_Going_Meeting_End_Time").setValue("");
        board.child("roomB").child("Free_Slot_After_On_Going_Meeting").setValue("18:00");
        board.child("roomC").child("Room_Name").setValue("Room C");
        board.child("roomC").child("Availability_Status").setValue("Busy");
        board.child("roomC").child("On_Going_Meeting_End_Time").setValue("11:30");
        board.child("roomC").child("On_Going_Meeting_Subject").setValue("Budget");
        // Enabled after the board data is written, so the next setDisplay pass finds both.
        prefs().edit().putString("flightBoardEnabled", "true").commit();
        main.setDisplay();
        idle();
        main.fifthSlotButton.performClick();
        RoomView rooms = (RoomView) start(nextStarted(main, 1000));
        TableLayout table = (TableLayout) view(rooms, "roomTable");
        // A heading, this room (it publishes its own status) and the two others.
        assertEquals(4, table.getChildCount());
        assertEquals("Room B", ((TextView) ((TableRow) table.getChildAt(2)).getChildAt(0)).getText().toString());
        // Column 3 of the busy room's row holds its meeting subject, and the row has no click
        // listener, so a busy room cannot be booked.
        assertEquals("Budget", ((TextView) ((TableRow) table.getChildAt(3)).getChildAt(3)).getText().toString());
        assertFalse(table.getChildAt(3).hasOnClickListeners());

        table.getChildAt(2).performClick();
        idle();
        Dialog booking = ShadowDialog.getLatestDialog();
        booking.findViewById(R.id.choice2).performClick();
        ((EditText) booking.findViewById(R.id.bookingSubject)).setText("Walk-in review");
        booking.findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> rooms.bookingOkMessage.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The booking lands in this room's calendar, the one service reads, with the board key
        // roomB as its only required attendee.
        assertEquals("[roomB]", attendeesOf("Walk-in review").toString());
    }

    @Test
    public void aBookingRequestOfTheFlightBoardIsBookedInThisRoomsCalendar() throws Exception {
        openRoomDisplay();
        // Floors the time to the whole minute and adds 60 minutes, so 10:15:30 gives 11:15:00; the
        // end is 1800000 ms, or 30 minutes, later.
        long start = (System.currentTimeMillis() / 60000 + 60) * 60000;
        DatabaseReference room = FirebaseDatabase.getInstance().getReference(AppContext.getCustomerType()).child(AppContext.getInstance().getDeviceIdentifier());
        room.child("Flight_Board").child("Book_Other_Room_Subject").setValue("Booked at the board");
        room.child("Flight_Board").child("Book_Other_Room_Organizer").setValue("ann@example.test");
        room.child("Flight_Board").child("Book_Other_Room_Start_Time").setValue(String.valueOf(start));
        room.child("Flight_Board").child("Book_Other_Room_End_Time").setValue(String.valueOf(start + 1800000));
        // The command is written last, after the subject, organizer and times it refers to.
        room.child("Listener_For_Group").child("Selected_Listener").setValue("bookOtherRoomFromWeb bookRoomAttendees:bob@example.test/bookRoomAttendees;");
        assertTrue(waitFor(() -> attendeesOf("Booked at the board").contains("bob@example.test"), 10000));
        // The "?" default tells a removed key from one the app cleared to "", and only the cleared
        // form passes.
        assertEquals("", prefs().getString("bookOtherRoomSubject", "?"));
    }

    /**
     * The actions of every broadcast the application has sent during the test, in send order.
     */
    private static List<String> broadcastActions() {
        List<String> actions = new ArrayList<>();
        for (android.content.Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) actions.add(i.getAction());
        return actions;
    }

    /**
     * After "Forgot password" and the admin address, a mail with the reset message goes to the
     * admin, and the password is replaced by four digits.
     */
    @Test
    public void aForgottenAppPasswordIsResetAndMailedToTheAdmin() throws Exception {
        startServers();
        prefs().edit().putString("aap_password", "abcd").putString("aap_email", "admin@example.test").commit();
        MainActivity main = openRoomDisplay();
        main.openSettings();
        button(main.dataHelper, "Forgot password").performClick();
        find(main.googleSync.getWindow().getDecorView(), EditText.class).setText("admin@example.test");
        button(main.googleSync, main.okLabel).performClick();
        assertNotNull(mailTo("admin@example.test", main.getString(R.string.MainActivityEmailMessage3)));
        assertTrue(prefs().getString("aap_password", "").matches("\\d{4}"));
        assertEquals(main.getString(R.string.MainActivityToast3), ShadowToast.getTextOfLatestToast());
    }

    /** A loopback address of this test run (port 8080 of the Qbic GPIO service is then free). */
    private static String loopbackAddress() {
        return "127.0." + (1 + (int) (Math.random() * 250)) + "." + (2 + (int) (Math.random() * 250));
    }

    /**
     * Searches breadth-first from the decor view for a VISIBLE Button whose text equals the label
     * exactly. Unlike the fixture's button(View, String), which matches by contains, it throws
     * instead of returning null.
     */
    private static Button button(Dialog dialog, String label) {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(dialog.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof Button && label.contentEquals(((Button) v).getText()) && v.getVisibility() == View.VISIBLE) return (Button) v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        throw new AssertionError("no button " + label);
    }
}
