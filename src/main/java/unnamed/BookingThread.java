/*
 * Books a meeting on a background thread through the host's activity and then blanks the stored
 * book-other-room fields. run compares provider case-insensitively with "google" and "exchange" to
 * pick the backend; both branches pass the same room, organizer, attendees and times, and the
 * Exchange branch adds the static MainActivity.exchangeService. An unrecognised provider books
 * nothing, but the four preference keys are still reset through the supplied editor.
 */
package unnamed;

import android.content.SharedPreferences;

import com.syterel.exchange.Service;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.util.ArrayList;
import java.util.Date;

public final class BookingThread extends Thread {
    public final ButtonAction host;
    public final String provider;
    public final String roomAddress;
    public final String organizer;
    public final ArrayList attendees;
    public final Date startTime;
    public final Date endTime;

    public final SharedPreferences.Editor editor;

    public BookingThread(ButtonAction host, String provider, String roomAddress, String organizer, ArrayList attendees, Date startTime, Date endTime, SharedPreferences.Editor editor) {
        this.host = host;
        this.provider = provider;
        this.roomAddress = roomAddress;
        this.organizer = organizer;
        this.attendees = attendees;
        this.startTime = startTime;
        this.endTime = endTime;
        this.editor = editor;
    }

    @Override
    public final void run() {
        if (this.provider.equalsIgnoreCase("google")) {
            this.host.activity.createMeeting(this.roomAddress, this.organizer, this.attendees, this.startTime, this.endTime);
        } else if (this.provider.equalsIgnoreCase("exchange")) {
            // The service is read from the static field when run executes, not when the thread was
            // built, so it reflects whatever MainActivity holds at that moment.
            Service service = MainActivity.exchangeService;
            this.host.activity.createMeeting(this.roomAddress, this.organizer, this.attendees, this.startTime, this.endTime, service);
        }
        this.editor.putString("bookOtherRoomSubject", "");
        this.editor.putString("bookOtherRoomOrganizer", "");
        RoomScheduleHelpers.putTwoStrings(this.editor, "bookOtherRoomStartTime", "", "bookOtherRoomEndTime", "");
    }
}
