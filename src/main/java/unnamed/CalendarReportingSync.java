/*
 * Pulls calendar events from a window around today, from either an Exchange-style Service or a
 * Google Calendar, turns each event into a ReportingRecord, and writes the records to a separately
 * named Firebase Realtime Database app. collectEvents fills reportingRecords and then calls
 * pushReportingRecords, which walks the list and writes one database node per record.
 * syncToFirebase does not write anything: it registers a one-time read of this device's events
 * node and passes the same three arguments to a ReportingEventListener. The per-event string
 * fields are shared scratch state, reset and refilled for every event before being copied into its
 * record. Callers must assign context, activity and preferences before any method runs, because
 * the constructor leaves them null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.Calendar;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.Events;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.syterel.exchange.Appointment;
import com.syterel.exchange.AppointmentPropertyPath;
import com.syterel.exchange.CalendarView;
import com.syterel.exchange.FindItemResponse;
import com.syterel.exchange.ItemPropertyPath;
import com.syterel.exchange.PropertyPath;
import com.syterel.exchange.Service;
import com.syterel.exchange.StandardFolder;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

import org.apache.commons.lang.RandomStringUtils;

public final class CalendarReportingSync {

    /**
     * Records built by collectEvents; they are appended across calls and read, but never cleared,
     * by pushReportingRecords.
     */
    public ArrayList reportingRecords;
    public MainActivity activity;
    public String autoReleased;
    public Context context;
    public String department;
    /**
     * Organizer name to a RoomEntry whose department field goes into each record; the
     * case-insensitive order means "ORGANIZER" and "organizer" are the same key. It starts empty,
     * and an empty map leaves every department empty.
     */
    public TreeMap departmentsByOrganizer;
    /**
     * Milliseconds between end and start as text, unless an auto-release tag pair in the event
     * text replaces it with the text between the tags.
     */
    public String eventDuration;
    public String eventEndMillis;
    public String eventStartMillis;

    /**
     * Days as yyyy_MM_dd keys, compared case-insensitively; pushReportingRecords skips any record
     * whose day is a key here. This class only reads it.
     */
    public final TreeMap reportedDays;
    public String organizerName;

    /**
     * Office close time read from preferences for each event, "18:30" when the preference is
     * missing.
     */
    public String officeCloseHour;

    /**
     * Office open time read from preferences for each event, "07:30" when the preference is
     * missing.
     */
    public String officeOpenHour;

    public String eventType;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Local start day of the current event formatted as yyyy_MM_dd; it becomes a path segment in
     * the database.
     */
    public String reservationDay;
    /**
     * Epoch milliseconds of the start after hour, minute and second are set to zero, as text.
     */
    public String reservationDayMillis;
    public String reservationSource;
    public String userEmail;

    /**
     * Only the string scratch fields and the two maps and the list are set here; context,
     * activity, preferences and any departmentsByOrganizer entries are assigned by the caller.
     */
    public CalendarReportingSync() {
        this.departmentsByOrganizer = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        this.userEmail = "";
        this.eventStartMillis = "";
        this.eventEndMillis = "";
        this.organizerName = "";
        this.department = "";
        this.reservationSource = "";
        this.reservationDay = "";
        this.reservationDayMillis = "";
        this.eventDuration = "";
        this.eventType = "";
        this.autoReleased = "";
        this.officeOpenHour = "";
        this.officeCloseHour = "";
        this.reportingRecords = new ArrayList();
        this.reportedDays = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }

    /**
     * Reads from service when it is non-null and ignores calendar in that case; otherwise reads
     * from calendar using str as the calendar id. When both are null no events are read, but
     * pushReportingRecords still runs. A failure outside the per-event text parsing, such as a
     * failed fetch or a null organizer, is logged and ends the method before anything is pushed.
     */
    public final void collectEvents(Service service, Calendar calendar, String str) {
        try {
            if (service != null) {
                Log.d("reporting", " 100 : exchangeService");
                java.util.Calendar rangeCalendar = java.util.Calendar.getInstance();
                // Range runs from two months back to one month ahead
                rangeCalendar.add(2, 1);
                Log.d("reporting", " 142 : year: " + rangeCalendar.get(1) + " month: " + rangeCalendar.get(2) + " date: " + rangeCalendar.get(5));
                Date time = rangeCalendar.getTime();
                // The end point was one month ahead, so going back three months puts the start two
                // months back. Field 2 is Calendar.MONTH, and month arithmetic clamps the day of
                // month when the target month is shorter.
                rangeCalendar.add(2, -3);
                Date date = rangeCalendar.getTime();
                Log.d("reporting", " 152 : year: " + rangeCalendar.get(1) + " month: " + rangeCalendar.get(2) + " date: " + rangeCalendar.get(5));
                // The view is given the earlier date first and the later date second.
                CalendarView calendarView = new CalendarView(date, time);
                // Only these properties are requested, and the loop reads nothing else from each
                // appointment.
                ArrayList<PropertyPath> properties = new ArrayList<>();
                properties.add(AppointmentPropertyPath.ORGANIZER);
                properties.add(AppointmentPropertyPath.START_TIME);
                properties.add(AppointmentPropertyPath.END_TIME);
                properties.add(AppointmentPropertyPath.DURATION);
                properties.add(ItemPropertyPath.TEXT_BODY);
                properties.add(ItemPropertyPath.SUBJECT);
                FindItemResponse findItem = service.findItem(StandardFolder.CALENDAR, properties, calendarView);
                Log.d("reporting", " 122 : exchangeService.size " + findItem.getItems().size());
                // The scratch fields are cleared at the top of every pass so a value from the
                // previous event cannot leak into this one; reservationSource is not cleared here
                // but is reassigned a few lines below.
                for (int index = 0; index < findItem.getItems().size(); index++) {
                    this.eventStartMillis = "";
                    this.eventEndMillis = "";
                    this.organizerName = "";
                    this.eventDuration = "";
                    this.autoReleased = "";
                    this.eventType = "";
                    this.department = "";
                    ReportingRecord reportingRecord = new ReportingRecord();
                    long startTime = ((Appointment) findItem.getItems().get(index)).getStartTime().getTime();
                    long endTime = ((Appointment) findItem.getItems().get(index)).getEndTime().getTime();
                    this.eventStartMillis = String.valueOf(startTime);
                    this.eventEndMillis = String.valueOf(endTime);
                    // Example: a start at 9:00 and an end at 10:30 on the same day give 5400000.
                    this.eventDuration = String.valueOf(endTime - startTime);
                    this.organizerName = String.valueOf(((Appointment) findItem.getItems().get(index)).getOrganizer().getName());
                    // An empty display name falls back to the organizer's email address.
                    if (this.organizerName.equalsIgnoreCase("")) {
                        this.organizerName = String.valueOf(((Appointment) findItem.getItems().get(index)).getOrganizer().getEmailAddress());
                    }
                    // These defaults hold unless the markers in the body below change them.
                    this.autoReleased = "false";
                    this.eventType = "normal";
                    this.reservationSource = "other";
                    try {
                        // A missing body or missing body text is treated as an empty string, so
                        // none of the markers match and the defaults stay.
                        String text = (((Appointment) findItem.getItems().get(index)).getTextBody() != null && ((Appointment) findItem.getItems().get(index)).getTextBody().getText() != null) ? String.valueOf(((Appointment) findItem.getItems().get(index)).getTextBody().getText()) : "";
                        // The created-from-tablet marker is matched without regard to case and
                        // turns the event into a tablet walk-in.
                        if (text.toLowerCase().contains(this.context.getString(R.string.createdFromTab).toLowerCase())) {
                            this.eventType = "walk-in";
                            this.reservationSource = "tablet";
                        }
                        // Both auto-release tags must appear. The duration then becomes the text
                        // from 21 characters past where indexOf finds the start tag up to where it
                        // finds the end tag; these indexOf calls match case exactly, unlike the
                        // contains checks.
                        if (text.toLowerCase().contains(this.context.getString(R.string.autoReleasedDurationStartTag).toLowerCase()) && text.toLowerCase().contains(this.context.getString(R.string.autoReleasedDurationEndTag).toLowerCase())) {
                            this.autoReleased = "true";
                            this.eventDuration = text.substring(text.indexOf(this.context.getString(R.string.autoReleasedDurationStartTag)) + 21, text.indexOf(this.context.getString(R.string.autoReleasedDurationEndTag)));
                        }
                        if (text.toLowerCase().contains(this.context.getString(R.string.createdFromTab).toLowerCase())) {
                            Log.d("reporting", " 208 : subject " + text);
                            // Walk-in events take the organizer from between the created-by tags,
                            // found in any letter case. Without both tags the organizer becomes
                            // "-".
                            this.organizerName = (text.toLowerCase().contains(this.context.getString(R.string.createdByStartTag).toLowerCase()) && text.toLowerCase().contains(this.context.getString(R.string.createdByEndTag).toLowerCase())) ? text.substring(text.toLowerCase().indexOf(this.context.getString(R.string.createdByStartTag).toLowerCase()) + this.context.getString(R.string.createdByStartTag).length(), text.toLowerCase().indexOf(this.context.getString(R.string.createdByEndTag).toLowerCase())) : "-";
                        }
                    } catch (Exception e) {
                        // When parsing throws, for example because substring gets an index of -1
                        // or an end before its start, the record keeps the values assigned before
                        // the failure and the loop goes on.
                        e.printStackTrace();
                    }
                    // The lookup runs only when the map has entries. An organizer of "-" or one
                    // missing from the map gets an empty department; with an empty map the
                    // department stays empty from the reset above.
                    if (this.departmentsByOrganizer.size() > 0) {
                        if (!this.organizerName.equalsIgnoreCase("-") && this.departmentsByOrganizer.containsKey(this.organizerName)) {
                            this.department = ((RoomEntry) this.departmentsByOrganizer.get(this.organizerName)).department;
                        } else {
                            this.department = "";
                        }
                    }
                    Log.d("reporting", " 224 : eventDepartment " + this.department);
                    // Office hours are read again for every event and copied into every record.
                    this.officeOpenHour = this.preferences.getString("flightBoardOfficeOpenHour", "07:30");
                    this.officeCloseHour = this.preferences.getString("flightBoardOfficeCloseHour", "18:30");
                    java.util.Calendar dayCalendar = java.util.Calendar.getInstance();
                    String startMillis = this.eventStartMillis;
                    // eventStartMillis was set from the appointment above, so the calendar is
                    // moved to the event's start.
                    if (startMillis != null) {
                        dayCalendar.setTimeInMillis(Long.parseLong(startMillis));
                    }
                    // Keeps the year (field 1), month (field 2) and day of month (field 5) of the
                    // start and sets hour, minute and second to zero in the device time zone. All
                    // events on the same local day therefore share one reservationDay.
                    dayCalendar.set(dayCalendar.get(1), dayCalendar.get(2), dayCalendar.get(5), 0, 0, 0);
                    this.reservationDayMillis = String.valueOf(dayCalendar.getTime().getTime());
                    // Locale.US keeps the digits ASCII; the result is a zero-padded year, month
                    // and day joined by underscores.
                    this.reservationDay = new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(dayCalendar.getTime());
                    Log.d("reporting", " 234 : eventReservationDay " + this.reservationDay);
                    Log.d("reporting", " 235 : eventOrganizer " + this.organizerName);
                    // Eight random digits, so toLowerCase leaves them unchanged. A new id is drawn
                    // on every run, so the same event collected twice gets two different keys.
                    String eventId = RandomStringUtils.randomNumeric(8).toLowerCase();
                    reportingRecord.eventStartTime = this.eventStartMillis;
                    reportingRecord.eventEndTime = this.eventEndMillis;
                    reportingRecord.eventOrganizer = this.organizerName;
                    reportingRecord.eventDepartment = this.department;
                    reportingRecord.eventReservationSource = this.reservationSource;
                    reportingRecord.eventID = eventId;
                    reportingRecord.reservationDay = this.reservationDay;
                    reportingRecord.eventReservationDay = this.reservationDayMillis;
                    reportingRecord.eventDuration = this.eventDuration;
                    reportingRecord.eventType = this.eventType;
                    reportingRecord.autoReleased = this.autoReleased;
                    reportingRecord.eventOfficeStartHour = this.officeOpenHour;
                    reportingRecord.eventOfficeEndHour = this.officeCloseHour;
                    this.reportingRecords.add(reportingRecord);
                }
            } else if (calendar != null) {
                Log.d("reporting", " 100 : exchangeService");
                java.util.Calendar rangeCalendar = java.util.Calendar.getInstance();
                // Range runs from two months back to one month ahead
                rangeCalendar.add(2, 1);
                Log.d("reporting", " 142 : year: " + rangeCalendar.get(1) + " month: " + rangeCalendar.get(2) + " date: " + rangeCalendar.get(5));
                // timeMax is one month ahead; timeMin is taken after going back three months.
                DateTime timeMax = new DateTime(rangeCalendar.getTimeInMillis());
                rangeCalendar.add(2, -3);
                DateTime timeMin = new DateTime(rangeCalendar.getTimeInMillis());
                Log.d("reporting", " 152 : year: " + rangeCalendar.get(1) + " month: " + rangeCalendar.get(2) + " date: " + rangeCalendar.get(5));
                // setSingleEvents expands recurring events into their separate instances, which
                // ordering by startTime requires; the query uses the device's time zone id.
                for (Event event : ((Events) calendar.events().list(str).setTimeMin(timeMin).setTimeMax(timeMax).setOrderBy("startTime").setTimeZone(java.util.Calendar.getInstance().getTimeZone().getID()).setSingleEvents(Boolean.TRUE).execute()).getItems()) {
                    this.eventStartMillis = "";
                    this.eventEndMillis = "";
                    this.organizerName = "";
                    this.eventDuration = "";
                    this.autoReleased = "";
                    this.eventType = "";
                    this.department = "";
                    ReportingRecord reportingRecord = new ReportingRecord();
                    long startValue;
                    // All-day events carry only a date, so a missing dateTime, or one whose value
                    // is 0, falls back to getDate().
                    if (event.getStart().getDateTime() != null) {
                        startValue = event.getStart().getDateTime().getValue();
                    } else {
                        startValue = 0;
                    }
                    if (startValue == 0) {
                        startValue = event.getStart().getDate().getValue();
                    }
                    long endValue;
                    // Same fallback for the end: a missing or zero dateTime uses the all-day date.
                    if (event.getEnd().getDateTime() != null) {
                        endValue = event.getEnd().getDateTime().getValue();
                    } else {
                        endValue = 0;
                    }
                    if (endValue == 0) {
                        endValue = event.getEnd().getDate().getValue();
                    }
                    this.eventStartMillis = String.valueOf(startValue);
                    this.eventEndMillis = String.valueOf(endValue);
                    this.eventDuration = String.valueOf(endValue - startValue);
                    // The display name is used when present; a null or empty name falls back to
                    // the organizer's email.
                    if (event.getOrganizer().getDisplayName() != null) {
                        this.organizerName = event.getOrganizer().getDisplayName();
                    }
                    String organizer = this.organizerName;
                    if (organizer == null || organizer.equalsIgnoreCase("")) {
                        this.organizerName = event.getOrganizer().getEmail();
                    }
                    this.autoReleased = "false";
                    this.eventType = "normal";
                    this.reservationSource = "other";
                    String description;
                    // A null description becomes empty, so the null check below always passes.
                    if (event.getDescription() != null) {
                        description = event.getDescription();
                    } else {
                        description = "";
                    }
                    if (description != null) {
                        try {
                            // Same marker handling as the service branch, applied to the event
                            // description instead of the body text.
                            if (description.toLowerCase().contains(this.context.getString(R.string.createdFromTab).toLowerCase())) {
                                this.eventType = "walk-in";
                                this.reservationSource = "tablet";
                            }
                            if (description.toLowerCase().contains(this.context.getString(R.string.autoReleasedDurationStartTag).toLowerCase()) && description.toLowerCase().contains(this.context.getString(R.string.autoReleasedDurationEndTag).toLowerCase())) {
                                this.autoReleased = "true";
                                this.eventDuration = description.substring(description.indexOf(this.context.getString(R.string.autoReleasedDurationStartTag)) + 21, description.indexOf(this.context.getString(R.string.autoReleasedDurationEndTag)));
                            }
                            if (description.toLowerCase().contains(this.context.getString(R.string.createdFromTab).toLowerCase())) {
                                Log.d("reporting", " 208 : subject " + description);
                                this.organizerName = (description.toLowerCase().contains(this.context.getString(R.string.createdByStartTag).toLowerCase()) && description.toLowerCase().contains(this.context.getString(R.string.createdByEndTag).toLowerCase())) ? description.substring(description.toLowerCase().indexOf(this.context.getString(R.string.createdByStartTag).toLowerCase()) + this.context.getString(R.string.createdByStartTag).length(), description.toLowerCase().indexOf(this.context.getString(R.string.createdByEndTag).toLowerCase())) : "-";
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    if (this.departmentsByOrganizer.size() > 0) {
                        if (!this.organizerName.equalsIgnoreCase("-") && this.departmentsByOrganizer.containsKey(this.organizerName)) {
                            this.department = ((RoomEntry) this.departmentsByOrganizer.get(this.organizerName)).department;
                        } else {
                            this.department = "";
                        }
                    }
                    Log.d("reporting", " 224 : eventDepartment " + this.department);
                    this.officeOpenHour = this.preferences.getString("flightBoardOfficeOpenHour", "07:30");
                    this.officeCloseHour = this.preferences.getString("flightBoardOfficeCloseHour", "18:30");
                    java.util.Calendar dayCalendar = java.util.Calendar.getInstance();
                    String startMillis = this.eventStartMillis;
                    if (startMillis != null) {
                        dayCalendar.setTimeInMillis(Long.parseLong(startMillis));
                    }
                    dayCalendar.set(dayCalendar.get(1), dayCalendar.get(2), dayCalendar.get(5), 0, 0, 0);
                    this.reservationDayMillis = String.valueOf(dayCalendar.getTime().getTime());
                    this.reservationDay = new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(dayCalendar.getTime());
                    Log.d("reporting", " 234 : eventReservationDay " + this.reservationDay);
                    Log.d("reporting", " 235 : eventOrganizer " + this.organizerName);
                    String eventId = RandomStringUtils.randomNumeric(8).toLowerCase();
                    reportingRecord.eventStartTime = this.eventStartMillis;
                    reportingRecord.eventEndTime = this.eventEndMillis;
                    reportingRecord.eventOrganizer = this.organizerName;
                    reportingRecord.eventDepartment = this.department;
                    reportingRecord.eventReservationSource = this.reservationSource;
                    reportingRecord.eventID = eventId;
                    reportingRecord.reservationDay = this.reservationDay;
                    reportingRecord.eventReservationDay = this.reservationDayMillis;
                    reportingRecord.eventDuration = this.eventDuration;
                    reportingRecord.eventType = this.eventType;
                    reportingRecord.autoReleased = this.autoReleased;
                    reportingRecord.eventOfficeStartHour = this.officeOpenHour;
                    reportingRecord.eventOfficeEndHour = this.officeCloseHour;
                    this.reportingRecords.add(reportingRecord);
                }
            }
            // Reached after either branch, including when both sources were null and this call
            // added no records.
            pushReportingRecords();
        } catch (Exception e3) {
            Log.d("reporting", " 127 exp: " + e3);
            e3.printStackTrace();
        }
    }

    /**
     * Registers a one-time read of table/emailKey/deviceId/allEvents and hands this object,
     * service, calendar and str to a ReportingEventListener. Every '.' in the email becomes '_'
     * because Firebase keys may not contain dots; a null email gives an empty key.
     */
    public final void syncToFirebase(Service service, Calendar calendar, String str) {
        // An empty string when no device id has been stored.
        String deviceId = this.preferences.getString("deviceId", "");
        Log.d("reporting", " 206 : updateFirebaseDatabase ");
        String tableName = this.activity.getString(R.string.tableNameInDatabase);
        String allEvents = this.activity.getString(R.string.allEvents);
        DatabaseReference databaseReference = FirebaseDatabase.getInstance(getReportingFirebaseApp()).getReference();
        String email = this.userEmail;
        String emailKey = email != null ? email.replace(".", "_") : "";
        databaseReference.child(tableName).child(emailKey).child(deviceId).child(allEvents).addListenerForSingleValueEvent(new ReportingEventListener(this, service, calendar, str));
    }

    /**
     * Creates the app named reportingDataBaseIntegration once per process from the
     * databaseIntegration preferences and returns it. The options are built on every call but only
     * used for the first initialization, so changing those preferences later does not reach an app
     * that already exists. Missing preferences become empty strings.
     */
    public final FirebaseApp getReportingFirebaseApp() {
        FirebaseOptions firebaseOptionsBuild = new FirebaseOptions.Builder().setProjectId(this.preferences.getString("databaseIntegrationProjectId", "")).setApplicationId(this.preferences.getString("databaseIntegrationApplicationId", "")).setApiKey(this.preferences.getString("databaseIntegrationAPIkey", "")).setDatabaseUrl(this.preferences.getString("databaseIntegrationURL", "")).build();
        boolean alreadyInitialized = false;
        for (FirebaseApp firebaseApp : FirebaseApp.getApps(this.context)) {
            if (firebaseApp.getName().equalsIgnoreCase("reportingDataBaseIntegration")) {
                alreadyInitialized = true;
            }
        }
        if (!alreadyInitialized) {
            FirebaseApp.initializeApp(this.context, firebaseOptionsBuild, "reportingDataBaseIntegration");
        }
        return FirebaseApp.getInstance("reportingDataBaseIntegration");
    }

    /**
     * Writes the account email first. Then, for each record whose reservationDay is not in
     * reportedDays, it writes each field under table/emailKey/deviceId/allEvents/day/eventID. Any
     * exception is logged and stops the remaining writes.
     */
    public final void pushReportingRecords() {
        TreeMap treeMap = this.reportedDays;
        String emailKey = "";
        try {
            String deviceId = this.preferences.getString("deviceId", "");
            Log.d("reporting", " 206 : updateFirebaseDatabase ");
            String tableName = this.activity.getString(R.string.tableNameInDatabase);
            String allEvents = this.activity.getString(R.string.allEvents);
            DatabaseReference databaseReference = FirebaseDatabase.getInstance(getReportingFirebaseApp()).getReference();
            String email = this.userEmail;
            if (email != null) {
                emailKey = email.replace(".", "_");
                // When userEmail is null, emailKey stays empty and no email node is written.
                databaseReference.child(tableName).child(emailKey).child(this.activity.getString(R.string.FbEmail)).setValue(this.userEmail);
            }
            Log.d("reporting", " reportingOnBackendDataArrayList.size() : " + this.reportingRecords.size());
            for (int i = 0; i < this.reportingRecords.size(); i++) {
                // Days already present in the map are not uploaded again
                if (treeMap.size() <= 0 || !treeMap.containsKey(((ReportingRecord) this.reportingRecords.get(i)).reservationDay)) {
                    // Records nest under their day and then their random id, so records from
                    // different runs never share a node.
                    DatabaseReference eventReference = databaseReference.child(tableName).child(emailKey).child(deviceId).child(allEvents).child(((ReportingRecord) this.reportingRecords.get(i)).reservationDay).child(((ReportingRecord) this.reportingRecords.get(i)).eventID);
                    // These null checks test the shared scratch fields, which after collectEvents
                    // hold the last event's values, while the value written comes from the record
                    // itself.
                    if (this.eventStartMillis != null) {
                        eventReference.child(this.activity.getString(R.string.eventStartTime)).setValue(((ReportingRecord) this.reportingRecords.get(i)).eventStartTime);
                    }
                    if (this.eventEndMillis != null) {
                        eventReference.child(this.activity.getString(R.string.eventEndTime)).setValue(((ReportingRecord) this.reportingRecords.get(i)).eventEndTime);
                    }
                    if (this.organizerName != null) {
                        eventReference.child(this.activity.getString(R.string.eventOrganizer)).setValue(((ReportingRecord) this.reportingRecords.get(i)).eventOrganizer);
                    }
                    if (this.department != null) {
                        eventReference.child(this.activity.getString(R.string.eventDepartment)).setValue(((ReportingRecord) this.reportingRecords.get(i)).eventDepartment);
                    }
                    eventReference.child(this.activity.getString(R.string.eventReservationSource)).setValue(((ReportingRecord) this.reportingRecords.get(i)).eventReservationSource);
                    eventReference.child(this.activity.getString(R.string.eventReservationID)).setValue(((ReportingRecord) this.reportingRecords.get(i)).eventID);
                    if (this.reservationDayMillis != null) {
                        eventReference.child(this.activity.getString(R.string.eventReservationDay)).setValue(((ReportingRecord) this.reportingRecords.get(i)).eventReservationDay);
                    }
                    if (this.eventDuration != null) {
                        eventReference.child(this.activity.getString(R.string.eventDuration)).setValue(((ReportingRecord) this.reportingRecords.get(i)).eventDuration);
                    }
                    eventReference.child(this.activity.getString(R.string.eventType)).setValue(((ReportingRecord) this.reportingRecords.get(i)).eventType);
                    eventReference.child(this.activity.getString(R.string.eventAutoReleased)).setValue(((ReportingRecord) this.reportingRecords.get(i)).autoReleased);
                    if (this.officeOpenHour != null) {
                        // Office hours go to one account-wide node, so every uploaded record
                        // rewrites it and the last record's hours remain.
                        databaseReference.child(tableName).child(emailKey).child(this.activity.getString(R.string.officeHours)).child(this.activity.getString(R.string.officeStartTime)).setValue(((ReportingRecord) this.reportingRecords.get(i)).eventOfficeStartHour);
                    }
                    if (this.officeCloseHour != null) {
                        databaseReference.child(tableName).child(emailKey).child(this.activity.getString(R.string.officeHours)).child(this.activity.getString(R.string.officeEndTime)).setValue(((ReportingRecord) this.reportingRecords.get(i)).eventOfficeEndHour);
                    }
                }
            }
        } catch (Exception e) {
            Log.d("reporting", " 254 exp: " + e);
            e.printStackTrace();
        }
    }
}
