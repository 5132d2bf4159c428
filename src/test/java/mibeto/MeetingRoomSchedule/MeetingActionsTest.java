/*
 * Robolectric tests of actions on an Exchange room's running meeting, using the booking and
 * display helpers inherited from RoomDisplayFixture. Each test books meetings with start offsets
 * in seconds from now and opens the room display with setting key/value pairs. It then acts
 * through the display's buttons, dialogs or a badge swipe. serverShows then polls the server's
 * copy of the meeting until the change lands.
 */
package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;
import com.syterel.exchange.Appointment;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Actions on the running meeting of an Exchange room: extend, check-in and its reminder, no-show release and release. */
@RunWith(RobolectricTestRunner.class)
public class MeetingActionsTest extends RoomDisplayFixture {

    /**
     * Polls for up to 10 seconds, each time reading the meeting again from the server; an
     * exception while reading counts as not yet, so the poll retries instead of failing.
     */
    private boolean serverShows(java.util.function.Predicate<Appointment> condition, String subject) throws InterruptedException {
        return waitFor(() -> {
            try {
                return condition.test(meeting(subject));
            } catch (Exception e) {
                return false;
            }
        }, 10000);
    }

    @Test
    public void extendsTheRunningMeetingUpToTheNextFreeSlot() throws Exception {
        // The running meeting ends 1200 s from now (-600 s plus 30 min), and Planning starts at
        // 3000 s, leaving a 1800 s gap. So 30 minutes is offered but 45 is disabled.
        Appointment running = book("Design review", -600, 30);
        book("Planning", 3000, 30);
        openRoomDisplay();
        // Waits until the display has read both meetings before opening the booking dialog.
        assertTrue(waitFor(() -> main.meetingRunning && nextEvents(main).contains("Planning"), 10000));
        clickBook();
        button(main.exchangeBookingCallback.getWindow().getDecorView(), "Extend").performClick();
        Dialog extend = dialogWith(R.id.minutes30);
        assertFalse(extend.findViewById(R.id.minutes45).isEnabled());
        extend.findViewById(R.id.ok).performClick();
        // The end time must move by exactly 30 minutes in milliseconds.
        assertTrue(serverShows(m -> m.getEndTime().getTime() == running.getEndTime().getTime() + 30 * 60000, "Design review"));
    }

    @Test
    public void remindsToCheckInAndChecksIn() throws Exception {
        // Started 11 minutes ago: 4 minutes are left to check in before the room is released.
        startServers();
        // Started 660 s ago, so with a 15-minute check-in window 4 minutes remain, which the toast
        // must state right after the prompt.
        book("Design review", -660, 60);
        openRoomDisplay("checkInState", "true", "autoReleaseState", "true", "checkInForLongerEventsState", "true", "location", "Room Ada");
        assertTrue(waitFor(() -> main.checkInFab.getVisibility() == View.VISIBLE, 10000));
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(main.checkInPrompt + " 4 "), 5000));
        // To the organizer, naming the room as the admin settings save it.
        assertTrue(String.valueOf(mailTo(ROOM, "Check-in reminder: Design review").getContent()).contains(" in Room Ada."));
        click(main, "checkInFab");
        dialogWith(R.id.bookRoom).findViewById(R.id.ok).performClick();
        // Checking in writes the checked-in tag into the meeting body on the server.
        assertTrue(serverShows(m -> m.getTextBody().getText().contains(main.getString(R.string.checkedInByStartTag)), "Design review"));
        assertTrue(waitFor(() -> main.meetingCheckedIn && main.checkInFab.getVisibility() == View.GONE, 10000));
        // The first line of the current meeting panel then names who checked in.
        assertTrue(((android.widget.TextView) main.currentMeetingLayout.getChildAt(0)).getText().toString().contains("Checked in by"));
    }

    @Test
    public void releasesAMeetingNobodyCheckedInTo() throws Exception {
        // Started 15 min 10 s ago by Ann: the 15 minutes to check in are over.
        startServers();
        // 910 s ago, which is past the 15-minute check-in window, so the first pass releases the
        // meeting.
        bookFor("ann@example.test", "Design review", -910, 60);
        openRoomDisplay("checkInState", "true", "autoReleaseState", "true");
        // The next pass comes before the release has landed: polled while the main thread stands, so the display still
        // holds the meeting as it read it (it reads the meetings again on the main thread once the release has landed).
        for (long end = System.currentTimeMillis() + 10000; !String.valueOf(main.buttonState.toastMessage).startsWith(main.releasingLabel)
                && System.currentTimeMillis() < end; ) Thread.sleep(20);
        // A second pass while the display still holds the unreleased meeting must not release it
        // again or send another mail.
        main.refreshCurrentMeeting();
        String tag = main.getString(R.string.autoReleasedDurationStartTag);
        assertTrue(serverShows(m -> m.getEndTime().getTime() <= System.currentTimeMillis() && m.getTextBody().getText().contains(tag), "Design review"));
        assertNotNull(mailTo("ann@example.test", main.getString(R.string.appTypeInEmailSub) + " " + main.roomName + ": Design review"));
        // No second mail may arrive within 2 seconds, so waitFor is expected to time out.
        assertFalse(waitFor(() -> mails().length > 1, 2000));
        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
        // number of tags even when the tag ends the body.
        assertEquals(1, meeting("Design review").getTextBody().getText().split(tag, -1).length - 1);
    }

    @Test
    public void releasesTheRunningMeeting() throws Exception {
        // Releasing asks for a badge; Bob's badge lets him release, and the meeting notes him as the one who did.
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        app.onCreate();
        // Bob's badge entry allows only release; its rfidTag 0042 is the value swiped below, and
        // cn gives the name written into the meeting.
        FirebaseDatabase.getInstance().getReference(AppContext.getCustomerType()).child(app.getDeviceIdentifier()).child("Rfid_Users").child("Users_1")
                .setValue("cn: Bob\nmail: bob@example.test\nrfidTag: 0042\nadmin: false\nbookRoom: false\ncheckIn: false\nrelease: true\n");
        book("Design review", -120, 60);
        openRoomDisplay("rfidAuthState", "true", "rfidAuthBookingFunctionality", "true", "location", "Blue Room");
        assertTrue(waitFor(() -> main.iconOne.getVisibility() == View.VISIBLE, 10000));
        click(main, "iconOne");
        // Tapping release first asks for a badge instead of acting.
        assertEquals(main.cardAuthMessage, ShadowToast.getTextOfLatestToast());
        swipeBadge("0042");
        dialogWith(R.id.ok).findViewById(R.id.ok).performClick();
        // The release ends the meeting by now and puts the released-by tag plus Bob's cn at the
        // end of the body.
        assertTrue(serverShows(m -> m.getEndTime().getTime() <= System.currentTimeMillis()
                && m.getTextBody().getText().endsWith(main.getString(R.string.releasedByStartTag) + "Bob"), "Design review"));
        assertTrue(waitFor(() -> !main.meetingRunning && "Available".equals(main.currentLabelText.getText().toString()), 10000));
    }
}
