/*
 * Turns scanned QR text into an attendance status message for one calendar event. The constructor
 * pulls the event id, cloud event id, organizer, start date and slot duration out of tag-delimited
 * segments. doInBackground uses the cloud id to fill attendees from Exchange or the Google
 * Calendar API, according to activity.calendarProvider. onPostExecute reads those fields and
 * attendees back, builds the message and hands it to LedControllerFactory. attendees carries the
 * background step's result over to onPostExecute.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.services.calendar.model.Event;
import com.syterel.exchange.Appointment;
import com.syterel.exchange.ItemId;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

import java.util.Iterator;
import java.util.TreeMap;

public final class QrCodeEventLoader extends AsyncTask {
    public final MainActivity activity;
    public final SharedPreferences prefs;
    /**
     * Attendees keyed by string. Each value is an inner TreeMap with eventAttendeeName,
     * eventAttendeeEmail and eventAttendeeStatus entries, as read back in onPostExecute, and the
     * sorted keys fix the output order.
     */
    public final TreeMap attendees;
    public String organizer, eventRealIdInCloud, startDate, slotDuration;

    public QrCodeEventLoader(MainActivity activity, String qrDataString) {
        this.activity = activity;

        this.prefs = this.activity.getSharedPreferences(MainActivity.appPrefsName, 0);
        this.prefs.edit();

        // Every field starts empty, so a missing tag leaves its field as "". An empty
        // eventRealIdInCloud later makes both doInBackground and onPostExecute do nothing.
        String eventIdFromWeb = "";
        String eventRealIdInCloudFromWeb = "";
        this.eventRealIdInCloud = "";
        this.organizer = "";
        this.startDate = "";
        this.slotDuration = "";
        this.attendees = new TreeMap();

        // Each value sits between its begin and finish tag in the scanned text
        if (qrDataString.contains(this.activity.getString(R.string.eventIdBeginTag)) && qrDataString.contains(this.activity.getString(R.string.eventIdFinishTag))) {
            // The start is a fixed character count past the index of the begin tag, and the end is
            // the first index of the finish tag. The finish tag must lie at or after that start,
            // or substring throws StringIndexOutOfBoundsException from the constructor. The four
            // fields below follow the same pattern, each with its own offset.
            eventIdFromWeb = qrDataString.substring(qrDataString.indexOf(this.activity.getString(R.string.eventIdBeginTag)) + 8, qrDataString.indexOf(this.activity.getString(R.string.eventIdFinishTag)));
        }
        if (qrDataString.contains(this.activity.getString(R.string.eventRealIdInCloudBeginTag)) && qrDataString.contains(this.activity.getString(R.string.eventRealIdInCloudFinishTag))) {
            eventRealIdInCloudFromWeb = qrDataString.substring(qrDataString.indexOf(this.activity.getString(R.string.eventRealIdInCloudBeginTag)) + 19, qrDataString.indexOf(this.activity.getString(R.string.eventRealIdInCloudFinishTag)));
            this.eventRealIdInCloud = eventRealIdInCloudFromWeb;
        }
        if (qrDataString.contains(this.activity.getString(R.string.eventOrganizerBeginTag)) && qrDataString.contains(this.activity.getString(R.string.eventOrganizerFinishTag))) {
            this.organizer = qrDataString.substring(qrDataString.indexOf(this.activity.getString(R.string.eventOrganizerBeginTag)) + 15, qrDataString.indexOf(this.activity.getString(R.string.eventOrganizerFinishTag)));
        }
        if (qrDataString.contains(this.activity.getString(R.string.eventStartDateBeginTag)) && qrDataString.contains(this.activity.getString(R.string.eventStartDateFinishTag))) {
            this.startDate = qrDataString.substring(qrDataString.indexOf(this.activity.getString(R.string.eventStartDateBeginTag)) + 15, qrDataString.indexOf(this.activity.getString(R.string.eventStartDateFinishTag)));
        }
        if (qrDataString.contains(this.activity.getString(R.string.slotDurationBeginTag)) && qrDataString.contains(this.activity.getString(R.string.slotDurationFinishTag))) {
            this.slotDuration = qrDataString.substring(qrDataString.indexOf(this.activity.getString(R.string.slotDurationBeginTag)) + 13, qrDataString.indexOf(this.activity.getString(R.string.slotDurationFinishTag)));
        }
        Log.d("qrcodeToEvents", "11929 eventIdFromWeb:  " + eventIdFromWeb);
        Log.d("qrcodeToEvents", "11929 eventRealIdInCloud:  " + eventRealIdInCloudFromWeb);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object... params) {
        String eventRealInCloudId = this.eventRealIdInCloud;
        // All background work is skipped when there is no cloud event id.
        if (!eventRealInCloudId.equalsIgnoreCase("")) {
            MainActivity mainActivity = this.activity;
            // Provider names are compared ignoring case. A signed-in Exchange setup hands the
            // whole lookup to fetchExchangeAttendees. Otherwise Exchange reads the appointment
            // through the static exchangeService, and google reads the event from the selected
            // calendar. Any other provider leaves attendees empty.
            if (mainActivity.calendarProvider.equalsIgnoreCase("exchange") && mainActivity.isSignedIn(this.prefs)) {
                try {
                    TreeMap treeMap = this.attendees;
                    SharedPreferences sharedPreferences = this.prefs;
                    String str = this.organizer;
                    mainActivity.fetchExchangeAttendees(treeMap, sharedPreferences, eventRealInCloudId, str);
                } catch (Exception e) {
                    Log.d("Appointmentsresu", "exception : " + e.toString());
                    ErrorLogger2.logException(e, new StringBuilder("line 11994 exp: "), "qrcodeToEvents : ");
                }
            } else {
                MainActivity mainActivity3 = this.activity;
                if (mainActivity3.calendarProvider.equalsIgnoreCase("exchange")) {
                    ItemId itemId = new ItemId();
                    itemId.setId(eventRealInCloudId);
                    try {
                        Appointment appointment = MainActivity.exchangeService.getAppointment(itemId);
                        if (appointment != null) {
                            String appointmentOrganizerEmail = MainActivity.getAppointmentOrganizerEmail(appointment);
                            String string8 = this.prefs.getString("ExchangeUser", "");
                            String string9 = this.prefs.getString("ExchangeResource", "");
                            TreeMap attendees = this.attendees;
                            // Required attendees are collected before optional ones into the same
                            // map, each call passing its label. The organizer email, the parsed
                            // organizer and the ExchangeUser and ExchangeResource preferences go
                            // to the helper as well.
                            MainActivity.collectExchangeAttendees(attendees, appointment.getRequiredAttendees(), appointmentOrganizerEmail, this.organizer, string8, string9, "required");
                            MainActivity.collectExchangeAttendees(attendees, appointment.getOptionalAttendees(), appointmentOrganizerEmail, this.organizer, string8, string9, "optional");
                        }
                    } catch (Exception e2) {
                        Log.d("Appointmentsresu", "exception : " + e2.toString());
                        ErrorLogger2.logException(e2, new StringBuilder("line 11994 exp: "), "qrcodeToEvents : ");
                    }
                } else {
                    MainActivity mainActivity5 = this.activity;
                    if (mainActivity5.calendarProvider.equalsIgnoreCase("google")) {
                        try {
                            SharedPreferences sharedPreferences2 = this.prefs;
                            String string10 = sharedPreferences2.getString("selectedCalendarID", "");
                            // The event is fetched by the calendar id stored under
                            // selectedCalendarID and the cloud event id. execute runs the request
                            // synchronously on this background thread.
                            Event event = this.activity.calendarService.events().get(string10, eventRealInCloudId).execute();
                            if (event != null) {
                                String appointmentOrganizerEmail2 = MainActivity.getEventOrganizerEmail(event);
                                String string11 = this.prefs.getString("selectedCalendarID", "");
                                MainActivity.collectGoogleAttendees(this.attendees, event.getAttendees(), appointmentOrganizerEmail2, this.organizer, string11);
                            }
                        } catch (Exception e3) {
                            Log.d("Appointmentsresu", "exception : " + e3.toString());
                            ErrorLogger2.logException(e3, new StringBuilder("line 11994 exp: "), "qrcodeToEvents : ");
                        }
                    }
                }
            }
        }
        // Returns null; the result travels through the attendees field instead.
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Void voidParam = (Void) obj;
        // Output is produced only when the same event id is non-empty. The message is built from
        // underscore-separated parts: the prefix, then the start date and slot duration, each
        // wrapped in its resource tags. The room name comes next, taken from the preference
        // roomName through AppHelpers.appendPrefValue and closed with its finish tag.
        if (!this.eventRealIdInCloud.equalsIgnoreCase("")) {
            StringBuilder sb = StringBuilders.startWith("attendanceStatusFromWeb_");
            sb.append(this.activity.getString(R.string.eventStartDateBeginTag)).append(this.startDate).append(this.activity.getString(R.string.eventStartDateFinishTag));
            sb.append("_");
            sb.append(this.activity.getString(R.string.slotDurationBeginTag)).append(this.slotDuration).append(this.activity.getString(R.string.slotDurationFinishTag));
            sb.append("_");
            StringBuilder sb2 = new StringBuilder();
            AppHelpers.appendPrefValue(sb2, this.activity.getString(R.string.roomNameBeginTag), this.prefs, "roomName", "Room Name");
            sb2.append(this.activity.getString(R.string.roomNameFinishTag));
            sb.append(sb2.toString());
            sb.append("_");
            String nextTag = this.activity.getString(R.string.nextTag);
            TreeMap treeMap = this.attendees;
            // Each attendee is written as three name*value*name triples joined by underscores and
            // closed by nextTag. With one attendee N, E, S the tail reads
            // totalAttendees*1*totalAttendees_eventAttendeeName*N*eventAttendeeName_eventAttendeeEmail*E*eventAttendeeEmail_eventAttendeeStatus*S*eventAttendeeStatus
            // followed by nextTag. With no attendees it is just totalAttendees*0*totalAttendees.
            if (treeMap.size() > 0) {
                sb.append("totalAttendees").append("*").append(treeMap.size()).append("*").append("totalAttendees");
                sb.append("_");
                Iterator it = treeMap.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    Log.d("qrcodeToEvents", "12226 key " + key);
                    TreeMap treeMap2 = (TreeMap) treeMap.get(key);
                    Log.d("qrcodeToEvents", "122230 eventAttendeeName " + treeMap2.get("eventAttendeeName"));
                    Log.d("qrcodeToEvents", "122230 eventAttendeeEmail " + treeMap2.get("eventAttendeeEmail"));
                    Log.d("qrcodeToEvents", "122230 eventAttendeeStatus " + treeMap2.get("eventAttendeeStatus"));
                    sb.append("eventAttendeeName").append("*").append(treeMap2.get("eventAttendeeName")).append("*").append("eventAttendeeName");
                    sb.append("_");
                    sb.append("eventAttendeeEmail").append("*").append(treeMap2.get("eventAttendeeEmail")).append("*").append("eventAttendeeEmail");
                    sb.append("_");
                    sb.append("eventAttendeeStatus").append("*").append(treeMap2.get("eventAttendeeStatus")).append("*").append("eventAttendeeStatus");
                    sb.append(nextTag);
                }
            } else {
                sb.append("totalAttendees").append("*").append(0).append("*").append("totalAttendees");
            }
            StringBuilder allColors = sb;
            // The finished string, the preferences, the activity, the host activity and the
            // organizer are set on a LedControllerFactory built with byte 2, and then
            // updateFlightBoardListener is called.
            LedControllerFactory lcs = new LedControllerFactory((byte) 2);
            lcs.activity = this.prefs;
            lcs.colorName = this.activity;
            lcs.preferences = this.activity.hostActivity;
            lcs.blueList = this.organizer;
            StringBuilder allColors2 = allColors;
            lcs.allColors = allColors2;
            lcs.updateFlightBoardListener();
        }
        super.onPostExecute(voidParam);
    }
}
