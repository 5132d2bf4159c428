package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Intent;

import com.syterel.exchange.Appointment;
import com.syterel.exchange.Service;
import com.syterel.exchange.server.ExchangeServerStandIn;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The room display of an Exchange room: its status panel, and booking now, at a later free slot and a day block,
 * and only for a known badge or employee PIN when those are asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDisplayTest extends RoomDisplayFixture {

    private String currentPanel() {
        return main.currentMeetingLayout.getChildCount() == 0 ? "" : ((TextView) main.currentMeetingLayout.getChildAt(0)).getText().toString();
    }

    @Test
    public void showsTheRunningMeetingAndTheNextOne() throws Exception {
        book("Design review", -600, 60);
        book("Planning", 7200, 30);
        openRoomDisplay();
        assertTrue(waitFor(() -> currentPanel().contains("Design review") && main.nextEventsTextView.getText().toString().contains("Planning"), 10000));
        assertTrue(main.roomBusy);
        assertEquals("Current meeting", main.currentLabelText.getText().toString());
        assertEquals("busy", prefs().getString("busyFreeBar", ""));
        assertTrue(main.clockText.getText().length() > 0);
    }

    @Test
    public void theDemoAccountShowsTheDemoCalendarsMeeting() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        String user = app.getString(R.string.ConnExchangeUserDemo), password = app.getString(R.string.ConnExchangePsswdDemo);
        // The demo account's server (its host through StandInHosts), holding a running meeting.
        ExchangeServerStandIn demo = new ExchangeServerStandIn(0, user, password).serve("demo.vendor.example");
        try {
            Appointment meeting = new Appointment();
            meeting.setSubject("Demo meeting");
            meeting.setStartTime(new Date(System.currentTimeMillis() - 600000));
            meeting.setEndTime(new Date(System.currentTimeMillis() + 3600000));
            new Service(demo.getUrl(), user, password).createItem(meeting);
            LogIn3 intro = (LogIn3) start(new Intent(app, LogIn3.class));
            click(intro, "LogIn3DemoBtn");
            main = (MainActivity) start(nextStarted(intro, 1000));
            assertTrue(waitFor(() -> currentPanel().contains("Demo meeting"), 10000));
        } finally {
            demo.stop();
        }
    }

    @Test
    public void booksTheFreeRoomNow() throws Exception {
        openRoomDisplay();
        assertTrue(waitFor(() -> "free".equals(prefs().getString("busyFreeBar", "")), 10000));
        assertEquals("Available", main.currentLabelText.getText().toString());
        click(main, "bookIcon");
        Dialog dialog = dialogWith(R.id.minutes30);
        dialog.findViewById(R.id.minutes30).performClick();
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> currentPanel().contains("Booked on the room display"), 10000));
        Appointment booked = meeting("Booked on the room display");
        assertEquals(30 * 60000, booked.getEndTime().getTime() - booked.getStartTime().getTime());
        assertTrue(Math.abs(booked.getStartTime().getTime() - System.currentTimeMillis()) < 120000);
    }

    @Test
    public void booksTheFirstFreeSlotAfterTheRunningMeeting() throws Exception {
        Appointment running = book("Design review", -600, 60);
        openRoomDisplay();
        assertTrue(waitFor(() -> main.roomBusy && main.bookIcon.getVisibility() == View.VISIBLE, 10000));
        click(main, "bookIcon");
        button(main.exchangeBookingCallback.getWindow().getDecorView(), main.pickSlotLabel).performClick();
        Dialog slots = dialogWith(R.id.slot1);
        assertEquals(View.VISIBLE, slots.findViewById(R.id.slot1).getVisibility());
        slots.findViewById(R.id.slot1).performClick();
        dialogWith(R.id.minutes30).findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> { try { return meeting("Booked") != null; } catch (Exception e) { return false; } }, 10000));
        assertEquals(running.getEndTime(), meeting("Booked").getStartTime());
    }

    @Test
    public void booksTheAfternoonBlock() throws Exception {
        book("Design review", -600, 60);
        openRoomDisplay("minsOrBlocksStr", "blocks");
        assertTrue(waitFor(() -> main.roomBusy && main.bookIcon.getVisibility() == View.VISIBLE, 10000));
        click(main, "bookIcon");
        View choices = main.exchangeBookingCallback.getWindow().getDecorView();
        button(choices, main.afternoonLabel).performClick();
        button(choices, main.pickSlotLabel).performClick();
        dialogWith(R.id.slot1).findViewById(R.id.slot1).performClick();
        dialogWith(R.id.minutes30).findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> { try { return meeting("Booked") != null; } catch (Exception e) { return false; } }, 10000));
        Calendar start = Calendar.getInstance(), end = Calendar.getInstance();
        start.setTime(meeting("Booked").getStartTime());
        end.setTime(meeting("Booked").getEndTime());
        assertEquals(13, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(17, end.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, end.get(Calendar.MINUTE));
    }

    /** Types a badge as the keyboard-wedge reader does: the tag, then Enter. */
    private void swipeBadge(String tag) {
        for (char c : (tag + "\n").toCharArray()) {
            android.view.KeyEvent key = android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(new char[]{c})[0];
            main.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key.getKeyCode()));
            main.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key.getKeyCode()));
        }
        idle();
    }

    @Test
    public void booksOnlyAfterAKnownBadge() throws Exception {
        AppContext app = (AppContext) org.robolectric.RuntimeEnvironment.getApplication();
        app.onCreate();
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference(AppContext.getCustomerType()).child(app.getDeviceIdentifier())
                .child("Rfid_Users").child("Users_1").setValue("cn: Bob\nmail: bob@example.test\nrfidTag: 0042\nadmin: false\nbookRoom: true\ncheckIn: true\nrelease: true\n");
        openRoomDisplay("rfidAuthState", "true", "rfidAuthBookingFunctionality", "true");
        assertTrue(waitFor(() -> "free".equals(prefs().getString("busyFreeBar", "")), 10000));
        click(main, "bookIcon");
        assertEquals(main.cardAuthMessage, ShadowToast.getTextOfLatestToast());
        swipeBadge("0099");
        assertNull(main.activeDialog);
        swipeBadge("0042");
        Dialog dialog = dialogWith(R.id.minutes30);
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> { try { return meeting("Booked") != null; } catch (Exception e) { return false; } }, 10000));
    }

    private void enterPin(String pin) {
        View box = main.activeDialog2.getWindow().getDecorView();
        android.widget.EditText field = (android.widget.EditText) ((ViewGroup) ((ViewGroup) button(box, main.okLabel).getParent()).getParent()).getChildAt(1);
        field.setText(pin);
        button(box, main.okLabel).performClick();
        idle();
    }

    @Test
    public void booksOnlyAfterTheEmployeesPin() throws Exception {
        openRoomDisplay("pinAuthState", "true", "pinAuthBookingFunctionality", "true");
        unnamed.Attendee2 ann = new unnamed.Attendee2();
        ann.name = "Ann";
        ann.tagId = "2468";
        ann.adminStatus = ann.checkinStatus = ann.releaseStatus = "false";
        ann.bookRoomStatus = "true";
        MainActivity.roomsByName.put(ann.name, ann);
        assertTrue(waitFor(() -> "free".equals(prefs().getString("busyFreeBar", "")), 10000));
        click(main, "bookIcon");
        enterPin("1111");
        assertNull(main.activeDialog);
        click(main, "bookIcon");
        enterPin("2468");
        dialogWith(R.id.minutes30).findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> { try { return meeting("Booked") != null; } catch (Exception e) { return false; } }, 10000));
    }
}
