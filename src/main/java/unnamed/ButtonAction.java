/*
 * Runs one UI or background action for the meeting-room MainActivity, chosen by the action code
 * given at construction. Codes 0 to 3 show the book-room icon and record a visibility flag on the
 * activity; 4 starts a booking from saved preferences and from tagged text in the payload; 5
 * starts a meeting release; 6 loads events from a QR payload; any other code runs a flight-board
 * slot task. The activity's fields are read and written directly, so the activity must be set up
 * before run is called.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class ButtonAction implements Runnable{
    public final MainActivity activity;
    public final String payload;
    public final byte action;

    @Override
    public final void run() {
        // Each case returns on its own, so no case falls through to the next.
        switch(this.action) {
            case 0:
                // Goes on only when booking is enabled, or when it is not purchased and attendees
                // were fetched; if enabled, purchased is ignored.
                if (!this.activity.bookRoomEnabled && (this.activity.bookRoomPurchased || !this.activity.attendeeFetchFlag)) {
                    return;
                }

                if (!this.activity.cachedEarliestFlag) {
                    this.activity.bookIcon.setVisibility(View.VISIBLE);
                    Log.d("BookRoomVisible : ", "ShowBookRoomExchange cached: visible");
                    Log.d("BRvisibility", this.payload);
                    // Cases 0 and 1 differ only in this flag: the icon becomes visible in both,
                    // and only case 0 records it as visible.
                    this.activity.bookRoomVisible = true;
                }

                return;
            case 1:
                if (!this.activity.bookRoomEnabled && (this.activity.bookRoomPurchased || !this.activity.attendeeFetchFlag)) {
                    return;
                }

                if (!this.activity.cachedEarliestFlag) {
                    this.activity.bookIcon.setVisibility(View.VISIBLE);
                    Log.d("BookRoomVisible : ", "ShowBookRoomExchange cached: visible");
                    Log.d("BRvisibility", this.payload);
                    this.activity.bookRoomVisible = false;
                }

                return;
            case 2:
                // Unlike cases 0, 1 and 3, enabled booking shows the icon here even when
                // cachedEarliestFlag is set.
                if (this.activity.bookRoomEnabled || !this.activity.bookRoomPurchased && this.activity.attendeeFetchFlag && !this.activity.cachedEarliestFlag) {
                    this.activity.bookIcon.setVisibility(View.VISIBLE);
                    Log.d("BookRoomVisible : ", "ShowBookRoomGoogle cached: visible");
                    Log.d("BRvisibility", this.payload);
                    this.activity.bookRoomVisible = true;
                }

                return;
            case 3:
                if (!this.activity.bookRoomEnabled && (this.activity.bookRoomPurchased || !this.activity.attendeeFetchFlag)) {
                    return;
                }

                if (!this.activity.cachedEarliestFlag) {
                    System.out.println("addmeeting INVISIBLE");
                    this.activity.bookIcon.setVisibility(View.VISIBLE);
                    Log.d("BookRoomVisible : ", "ShowBookRoomGoogle cached: visible");
                    Log.d("BRvisibility", this.payload);
                    this.activity.bookRoomVisible = false;
                }

                return;
            case 4:
                // Locks on this instance, which serialises only runs of this same object.
                synchronized(this) {
                    SharedPreferences prefs = this.activity.getSharedPreferences(MainActivity.appPrefsName, 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    String defaultEventSubject = prefs.getString("bookOtherRoomSubject", "");
                    String defaultEventOrganizer = prefs.getString("bookOtherRoomOrganizer", "");
                    String defaultStartTime = prefs.getString("bookOtherRoomStartTime", "");
                    String defaultEndTime = prefs.getString("bookOtherRoomEndTime", "");
                    String bookRoomAttendeesFromWeb = "";
                    String eventOrganizerFromWeb = "";
                    byte defaultTimeOffsetMins = 0;
                    // Payload markers decide the stored source flag; a payload with neither marker
                    // leaves the stored value unchanged.
                    if (payload.contains("bookOtherRoomFromWeb")) {
                        editor.putString("bookOtherRoomFromWeb", "true").apply();
                        if (payload.contains(this.activity.getString(R.string.bookRoomAttendeesBeginTag)) && payload.contains(this.activity.getString(R.string.bookRoomAttendeesFinishTag))) {
                            // Attendees and organizer are taken from between their begin and
                            // finish tags, starting a fixed number of characters past the begin
                            // tag; both tags must be present or the value stays empty.
                            bookRoomAttendeesFromWeb = payload.substring(payload.indexOf(this.activity.getString(R.string.bookRoomAttendeesBeginTag)) + 18, payload.indexOf(this.activity.getString(R.string.bookRoomAttendeesFinishTag)));
                        }

                        if (payload.contains(this.activity.getString(R.string.eventOrganizerBeginTag)) && payload.contains(this.activity.getString(R.string.eventOrganizerFinishTag))) {
                            eventOrganizerFromWeb = payload.substring(payload.indexOf(this.activity.getString(R.string.eventOrganizerBeginTag)) + 15, payload.indexOf(this.activity.getString(R.string.eventOrganizerFinishTag)));
                        }

                        editor.putString("eventOrganizerFromWeb", eventOrganizerFromWeb).apply();
                    } else if (payload.contains("bookOtherRoomFromTab")) {
                        editor.putString("bookOtherRoomFromWeb", "false").apply();
                    }

                    editor.apply();
                    Log.d("qrcodeToEvents", "11929 bookRoomAttendeesFromWeb:  " + bookRoomAttendeesFromWeb);
                    Log.d("qrcodeToEvents", "11929 eventOrganizerFromWeb:  " + eventOrganizerFromWeb);
                    ArrayList defaultAttendeesEmails = new ArrayList();
                    String timeZ = prefs.getString("Save&Exit", "");
                    Date startDate = (Date)null;
                    Date endDate = (Date)null;
                    Calendar calendar = Calendar.getInstance();
                    // Stored times are epoch milliseconds as text; empty means unset, and
                    // non-numeric text makes parseLong throw.
                    if (!defaultStartTime.equalsIgnoreCase("")) {
                        calendar.setTimeInMillis(Long.parseLong(defaultStartTime));
                        startDate = calendar.getTime();
                    }

                    if (!defaultEndTime.equalsIgnoreCase("")) {
                        calendar.setTimeInMillis(Long.parseLong(defaultEndTime));
                        endDate = calendar.getTime();
                    }

                    // Field 13 is Calendar.SECOND; startDate and endDate were already read out, so
                    // they keep their own seconds.
                    calendar.set(13, defaultTimeOffsetMins);
                    if (!bookRoomAttendeesFromWeb.equalsIgnoreCase("")) {
                        // Only attendees that came from the web payload are split into the list;
                        // otherwise it stays empty.
                        defaultAttendeesEmails = MainActivity.splitEmailList(bookRoomAttendeesFromWeb);
                        Log.d("qrcodeToEvents", "12019 defaultAttendeesEmails:  " + defaultAttendeesEmails.toString());
                    }

                    // A booking starts only when both a start and an end time were saved;
                    // otherwise nothing is booked.
                    if(startDate != null && endDate != null) {
                        new BookingThread(this, timeZ, defaultEventSubject, defaultEventOrganizer, defaultAttendeesEmails, startDate, endDate, editor).start();
                    }
                    
                    return;
                }
            case 5:
                synchronized(this) {
                    SharedPreferences prefs = activity.getSharedPreferences(MainActivity.appPrefsName, 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    String timeZ = prefs.getString("Save&Exit", "");
                    new MeetingReleaseThread(this, timeZ, prefs, editor).start();
                    System.out.println("checkin logic: release PRESSD TRUE inside button");
                    return;
                }
            case 6:
                // Cases 6 and the default lock the same class object, so their task creation does
                // not interleave.
                synchronized(FlightBoardSlotTask.class) {
                    QrCodeEventLoader task = new QrCodeEventLoader(this.activity, this.payload);
                    task.execute(new Void[0]);
                }
                return;
            default:
                synchronized(FlightBoardSlotTask.class) {
                    FlightBoardSlotTask task = new FlightBoardSlotTask(this.activity, this.payload);
                    task.execute(new Void[0]);
                }
        }
    }

    public ButtonAction(MainActivity activity, String payload, byte action) {
        this.action = action;
        this.activity = activity;
        this.payload = payload;
    }
}
