/*
 * An AsyncTask that parses the room's ICS file on a worker thread and hands the meetings to
 * MainActivity on the UI thread. doInBackground checks the saved connection source and opens the
 * file from icsFile. Recurring events go to EventSyncTask and the rest to addSingle, and both
 * append to the same parallel occurrence lists. buildMeetings then sorts those occurrences into
 * current and next DisplayAppointment lists plus the attendee figure lists, and onPostExecute
 * publishes them to the activity. The check-in helpers use the activity's timer fields and the
 * shared preferences independently of the parsing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.syterel.exchange.Mailbox;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimeZone;

/**
 * Reads the room's ICS calendar (the file of a local connection, or the copy of a server calendar
 * the sync timer saved as main.ics) and shows it on the room screen: the meeting running now
 * becomes the current meeting and the later ones the next meetings, as for the other calendars.
 * <p>It also keeps the attendee figures the attendee dialogs show, as parallel lists of texts:
 * the current meeting's (acceptedCounts, acceptedNames, ... at index 0) and the next meetings'
 * (the b lists, one entry per next meeting). Several screens use other names for the same lists
 * (acceptedCounters, alternateAcceptedCounts, ...); those names refer to the same list objects.
 * <p>Check-in reminders make the LED lights blink: {@link #scheduleCheckInReminder} starts the
 * blinking timer and {@link #sendCheckInNotificationEmail} mails the organizer.
 */
public class ActivityPresenter extends AsyncTask<String, Void, Boolean> {
    /** Blink period of the check-in reminder, in milliseconds. */
    public static int blinkPeriod = 1000;

    /** The room screen, under the three names the screens use. */
    public final MainActivity activity;
    /**
     * Unlike activity and mainActivity, host is the constructor's second argument, so it may be a
     * different object.
     */
    public final MainActivity host;
    public final MainActivity mainActivity;
    /**
     * These are the app preferences under MainActivity.appPrefsName, and the editors given to
     * EventSyncTask and the reminder task come from here. Connection settings are read separately
     * from MyPreferenceFile.
     */
    public final SharedPreferences sharedPref;
    /** ICS date-time and date values (local time unless marked UTC or given a TZID). */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US);
    public final SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    /** Number of occurrences of recurring events counted toward the upcoming-event limit so far. */
    public int currentIndex;

    // Attendee figures of the current meeting (index 0).
    public final ArrayList<String> organizerNames = new ArrayList<>(), organizerEmails = new ArrayList<>();
    /**
     * Each list in this group gets exactly one entry per addFigures call for a running meeting, so
     * index k of every list describes the same meeting.
     */
    public final ArrayList<String> attendeeCounts = new ArrayList<>(), attendeeTexts = new ArrayList<>();
    public final ArrayList<String> attendanceCounts = new ArrayList<>(), attendanceTexts = new ArrayList<>();
    public final ArrayList<String> acceptedCounts = new ArrayList<>(), acceptedNames = new ArrayList<>(), acceptedEmails = new ArrayList<>();
    public final ArrayList<String> declinedCounts = new ArrayList<>(), declinedNames = new ArrayList<>(), declinedEmails = new ArrayList<>();
    public final ArrayList<String> tentativeCounts = new ArrayList<>(), tentativeNames = new ArrayList<>(), tentativeEmails = new ArrayList<>();
    public final ArrayList<String> noResponseCounts = new ArrayList<>(), noResponseNames = new ArrayList<>(), noResponseEmails = new ArrayList<>();
    public final ArrayList<String> tabletBookings = new ArrayList<>();
    /** Ids (UIDs) of the meetings, current first. */
    public final ArrayList<String> items = new ArrayList<>();
    /**
     * These are aliases, not copies: the same ArrayList objects under raw types, so adding through
     * either name changes both.
     */
    public final ArrayList acceptedCounters = acceptedCounts, declinedCounters = declinedCounts, tentativeCounters = tentativeCounts,
            noResponseCounters = noResponseCounts, attendeesCounters = attendeeCounts, attendanceCounters = attendanceCounts,
            attendanceLabels = attendanceTexts, attendeesLabels = attendeeTexts;

    // Attendee figures of the next meetings, one entry per meeting.
    public final ArrayList<String> bOrganizerNames = new ArrayList<>(), bOrganizerEmails = new ArrayList<>();
    /**
     * Each b list gets one entry per future meeting in start order, so index k matches the k-th
     * entry of next.
     */
    public final ArrayList<String> bAttendeeCounts = new ArrayList<>(), bAttendeeTexts = new ArrayList<>();
    public final ArrayList<String> bAttendanceCounts = new ArrayList<>(), bAttendanceTexts = new ArrayList<>();
    public final ArrayList<String> bAcceptedCounts = new ArrayList<>(), bAcceptedNames = new ArrayList<>();
    public final ArrayList<String> bDeclinedCounts = new ArrayList<>(), bDeclinedNames = new ArrayList<>();
    public final ArrayList<String> bTentativeCounts = new ArrayList<>(), bTentativeNames = new ArrayList<>();
    public final ArrayList<String> bNoResponseCounts = new ArrayList<>(), bNoResponseNames = new ArrayList<>();
    public final ArrayList<String> bTabletBookings = new ArrayList<>();
    /**
     * These are aliases of the b lists above: the same objects, not copies.
     */
    public final ArrayList alternateOrganizerNames = bOrganizerNames, alternateOrganizerEmails = bOrganizerEmails,
            alternateAcceptedCounts = bAcceptedCounts, alternateDeclinedCounts = bDeclinedCounts,
            alternateTentativeCounts = bTentativeCounts, alternateNoResponseCounts = bNoResponseCounts;

    /** Texts shown for the previous, current and next meeting; meetingData/roomData as loaded. */
    public String previousText, currentText = "", nextText = "";
    /**
     * meetingData and roomData copy currentText and nextText only in onPostExecute, and only after
     * a successful read.
     */
    public String meetingData = "", roomData = "";
    /** Entry text of the current meeting, for the add-invitees dialog. */
    public String firstExtra = "";

    // Occurrences read from the file, one entry per occurrence in each list (see EventSyncTask).
    private final ArrayList<String> locations = new ArrayList<>(), descriptions = new ArrayList<>(), uids = new ArrayList<>(),
            busyStatuses = new ArrayList<>(), displayDates = new ArrayList<>(), dayDates = new ArrayList<>(),
            placeholders = new ArrayList<>(), startEndTimes = new ArrayList<>(), startEndAmPm = new ArrayList<>(),
            startMillis = new ArrayList<>(), endMillis = new ArrayList<>(), summaries = new ArrayList<>(),
            organizers = new ArrayList<>(), attendeeNames = new ArrayList<>(), attendeeStatuses = new ArrayList<>(),
            summaryLines = new ArrayList<>();
    /**
     * current collects every running occurrence and next every future one, both in start order;
     * onPostExecute hands both lists to the activity.
     */
    private final ArrayList<DisplayAppointment> current = new ArrayList<>(), next = new ArrayList<>();

    /**
     * activity and mainActivity are always the same object, and the preferences are fetched once
     * here, before the task runs.
     */
    public ActivityPresenter(MainActivity activity, MainActivity host) {
        this.activity = activity;
        this.mainActivity = activity;
        this.host = host;
        this.sharedPref = activity.getSharedPreferences(MainActivity.appPrefsName, 0);
    }

    /** The calendar file: the local connection's path, else the saved copy of the server calendar. */
    private File icsFile() {
        // The connection source and path live in MyPreferenceFile, separate from sharedPref, and
        // the value "local" is compared ignoring case.
        SharedPreferences connection = activity.getSharedPreferences("MyPreferenceFile", 0);
        if ("local".equalsIgnoreCase(connection.getString("Save&Exit", ""))) {
            return new File(connection.getString("LocalPath", ""));
        }
        // Below API 29 the saved copy lives in shared external storage, and from API 29 in the
        // app's own external documents directory; both use the same subfolder and file name.
        File folder = Build.VERSION.SDK_INT < 29
                ? new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule")
                : new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/APP_DATA_Meeting_Room_Schedule");
        return new File(folder, "main.ics");
    }

    /**
     * Runs on a worker thread and returns whether the file was read; onPostExecute receives that
     * value.
     */
    @Override
    public Boolean doInBackground(String... params) {
        String source = activity.getSharedPreferences("MyPreferenceFile", 0).getString("Save&Exit", "");
        // Only the local and server sources have an ICS file. Any other or unset value returns
        // false, so onPostExecute only refreshes the current meeting.
        if (!"local".equalsIgnoreCase(source) && !"server".equalsIgnoreCase(source)) {
            return false;
        }
        File file = icsFile();
        // A missing file is logged and reported as false instead of throwing.
        if (!file.exists()) {
            Log.d("ics", "no calendar file: " + file);
            return false;
        }
        // try-with-resources closes the stream whether parsing succeeds or fails.
        try (InputStream in = new FileInputStream(file)) {
            CalendarGroup calendar = new IcsCalendarBuilder().build(in);
            SharedPreferences.Editor editor = sharedPref.edit();
            for (BaseComponent component : calendar.getComponents("VEVENT")) {
                CalendarComponent event = (CalendarComponent) component;
                // Every VEVENT appends to the same parallel lists. Events with an RRULE are handed
                // to EventSyncTask together with the lists and the editor, and all others go
                // through addSingle.
                if (event.getProperty("RRULE") != null) {
                    new EventSyncTask(this, event, editor, locations, descriptions, uids, busyStatuses, displayDates, dayDates,
                            placeholders, startEndTimes, startEndAmPm, startMillis, endMillis, summaries, organizers,
                            attendeeNames, attendeeStatuses, summaryLines).run();
                } else {
                    addSingle(event);
                }
            }
        } catch (Exception e) {
            // Any failure, including a ParseException from a date, stops the whole read. The
            // message is stored under dumpFileICSException and false is returned, so buildMeetings
            // never runs on a partly read file.
            Log.d("ics", "reading the calendar failed: " + e);
            sharedPref.edit().putString("dumpFileICSException", String.valueOf(e)).apply();
            return false;
        }
        // Still runs on the worker thread; the activity sees the results only in onPostExecute.
        buildMeetings();
        return true;
    }

    /** Adds a non-recurring event that has not ended to the occurrence lists. */
    private void addSingle(CalendarComponent event) throws ParseException {
        // Events without DTSTART are skipped, and an event without DTEND is treated as ending at
        // its start.
        if (event.getProperty("DTSTART") == null) {
            return;
        }
        Date start = parse(event.getProperty("DTSTART"));
        Date end = event.getProperty("DTEND") != null ? parse(event.getProperty("DTEND")) : start;
        // The test is <=, so an event whose end equals the current millisecond already counts as
        // ended and is dropped.
        if (end.getTime() <= System.currentTimeMillis()) {
            return;
        }
        // Every list gets exactly one entry per kept event, with empty text for a missing field,
        // so index i stays aligned across all of them.
        uids.add(event.getProperty("UID") != null ? event.getProperty("UID").getValue() : "");
        startMillis.add(String.valueOf(start.getTime()));
        endMillis.add(String.valueOf(end.getTime()));
        summaries.add(event.getProperty("SUMMARY") != null ? event.getProperty("SUMMARY").getValue() : activity.defaultSubject);
        // Optional texts get a leading newline, which buildMeetings trims and addFigures relies on
        // when splitting.
        locations.add(event.getProperty("LOCATION") != null ? "\n" + event.getProperty("LOCATION").getValue() : "");
        descriptions.add(event.getProperty("DESCRIPTION") != null ? "\n" + event.getProperty("DESCRIPTION").getValue() : "");
        PropertyBase organizer = event.getProperty("ORGANIZER");
        // Only the organizer's CN parameter is kept, not the property value itself.
        organizers.add(organizer != null && organizer.getParameter("CN") != null ? "\n" + organizer.getParameter("CN").getValue() : "");
        StringBuilder names = new StringBuilder();
        StringBuilder states = new StringBuilder();
        if (event.getProperty("ATTENDEE") != null) {
            for (PropertyBase attendee : event.getProperties("ATTENDEE")) {
                // An attendee missing either CN or PARTSTAT is left out of both strings, so names
                // and states stay paired line by line. For example, two attendees give "\nX\nY"
                // and "\nACCEPTED\nDECLINED".
                if (attendee.getParameter("CN") != null && attendee.getParameter("PARTSTAT") != null) {
                    names.append('\n').append(attendee.getParameter("CN").getValue());
                    states.append('\n').append(attendee.getParameter("PARTSTAT").getValue());
                }
            }
        }
        attendeeNames.add(names.toString());
        attendeeStatuses.add(states.toString());
    }

    /** A DTSTART/DTEND value: UTC when it ends with Z, in its TZID zone when one is given. */
    private Date parse(PropertyBase property) throws ParseException {
        String value = property.getValue();
        // Values longer than 8 characters carry a time (yyyyMMdd'T'HHmmss), while 8-character
        // values are dates only, read as midnight. The shared format is cloned, so setting a zone
        // on the clone never changes the field.
        SimpleDateFormat format = (SimpleDateFormat) (value.length() > 8 ? dateFormat : dateOnlyFormat).clone();
        // A trailing Z means UTC; with neither Z nor TZID, the format's default zone, the
        // device's, applies.
        if (value.endsWith("Z")) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        } else if (property.getParameter("TZID") != null) {
            // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise.
            format.setTimeZone(TimeZone.getTimeZone(property.getParameter("TZID").getValue()));
        }
        return format.parse(value);
    }

    /** Turns the occurrences into the current and next meetings (by start) and their attendee figures. */
    private void buildMeetings() {
        // Keeps the indexes of occurrences that have not ended and sorts those indexes by start
        // time, leaving the parallel lists themselves in their original order.
        long now = System.currentTimeMillis();
        ArrayList<Integer> order = new ArrayList<>();
        for (int i = 0; i < startMillis.size(); i++) {
            if (Long.parseLong(endMillis.get(i)) > now) {
                order.add(i);
            }
        }
        // Start times are stored as decimal strings, so they are parsed again for each comparison.
        Collections.sort(order, (a, b) -> Long.compare(Long.parseLong(startMillis.get(a)), Long.parseLong(startMillis.get(b))));
        for (int i : order) {
            long start = Long.parseLong(startMillis.get(i));
            DisplayAppointment meeting = new DisplayAppointment();
            meeting.eventItemId = uids.get(i);
            meeting.subject = meeting.summary = summaries.get(i);
            meeting.body = descriptions.get(i).trim();
            meeting.location = locations.get(i).trim();
            meeting.startTime = new Date(start);
            meeting.endTime = new Date(Long.parseLong(endMillis.get(i)));
            // The Mailbox gets an empty first argument and, as its second, the first line of the
            // organizer text.
            meeting.organizer = new Mailbox("", firstLine(organizers.get(i)));
            // Running means started but not yet ended; for example, a meeting from 9:00 to 10:00
            // is running at 9:30, and one starting after now is a next meeting.
            boolean running = start <= now;
            // Only the first running meeting gets the current meeting's figures.
            if (!running || current.isEmpty()) {
                // Every next meeting gets its figures in the b lists and an items entry. A second
                // overlapping running meeting gets neither, but is still added to current.
                addFigures(i, !running);
                items.add(meeting.eventItemId);
            }
            (running ? current : next).add(meeting);
        }
        if (!current.isEmpty()) {
            // The earliest-starting running meeting sets both currentText and firstExtra; with no
            // running meeting, both keep their initial values.
            currentText = firstExtra = current.get(0).subject;
        }
        if (!next.isEmpty()) {
            nextText = next.get(0).subject;
        }
    }

    /** Counts the attendees of occurrence i by their response and adds one entry to each list. */
    private void addFigures(int i, boolean nextMeeting) {
        // Both strings begin with a newline, so split leaves an empty first element and the loop
        // starts at 1; for example "\nX\nY" splits into ["", "X", "Y"], and an empty string gives
        // no attendees.
        String[] names = attendeeNames.get(i).split("\n");
        String[] states = attendeeStatuses.get(i).split("\n");
        ArrayList<String> accepted = new ArrayList<>(), declined = new ArrayList<>(), tentative = new ArrayList<>(), open = new ArrayList<>();
        for (int n = 1; n < names.length && n < states.length; n++) {
            // Any PARTSTAT other than ACCEPTED, DECLINED or TENTATIVE (compared ignoring case),
            // for example NEEDS-ACTION, counts as no response, so total equals the number of
            // paired attendees.
            String state = states[n];
            ("ACCEPTED".equalsIgnoreCase(state) ? accepted : "DECLINED".equalsIgnoreCase(state) ? declined
                    : "TENTATIVE".equalsIgnoreCase(state) ? tentative : open).add(names[n]);
        }
        int total = accepted.size() + declined.size() + tentative.size() + open.size();
        String organizer = firstLine(organizers.get(i));
        // booking is the whole description, leading newline included, when it contains the text of
        // string resource MainActivityMessage27, and empty otherwise.
        String booking = descriptions.get(i).contains(activity.getString(mibeto.MeetingRoomSchedule.OD.R.string.MainActivityMessage27))
                ? descriptions.get(i) : "";
        // Each branch appends one entry to every list of its group, keeping that group
        // index-aligned; organizer emails are added as null in both branches.
        if (nextMeeting) {
            bOrganizerNames.add(organizer);
            bOrganizerEmails.add(null);
            bAttendeeCounts.add(String.valueOf(total));
            // The attendee text is the raw name lines trimmed when there is at least one attendee,
            // and empty otherwise.
            bAttendeeTexts.add(String.valueOf(names.length > 1 ? attendeeNames.get(i).trim() : ""));
            bAttendanceCounts.add(String.valueOf(accepted.size()));
            // The names lists hold ArrayList.toString output, for example "[X, Y]", not the raw
            // lines.
            bAttendanceTexts.add(accepted.toString());
            bAcceptedCounts.add(String.valueOf(accepted.size()));
            bAcceptedNames.add(accepted.toString());
            bDeclinedCounts.add(String.valueOf(declined.size()));
            bDeclinedNames.add(declined.toString());
            bTentativeCounts.add(String.valueOf(tentative.size()));
            bTentativeNames.add(tentative.toString());
            bNoResponseCounts.add(String.valueOf(open.size()));
            bNoResponseNames.add(open.toString());
            bTabletBookings.add(booking);
        } else {
            organizerNames.add(organizer);
            organizerEmails.add(null);
            attendeeCounts.add(String.valueOf(total));
            attendeeTexts.add(String.valueOf(names.length > 1 ? attendeeNames.get(i).trim() : ""));
            attendanceCounts.add(String.valueOf(accepted.size()));
            attendanceTexts.add(accepted.toString());
            acceptedCounts.add(String.valueOf(accepted.size()));
            acceptedNames.add(accepted.toString());
            acceptedEmails.add("");
            declinedCounts.add(String.valueOf(declined.size()));
            declinedNames.add(declined.toString());
            declinedEmails.add("");
            tentativeCounts.add(String.valueOf(tentative.size()));
            tentativeNames.add(tentative.toString());
            tentativeEmails.add("");
            noResponseCounts.add(String.valueOf(open.size()));
            noResponseNames.add(open.toString());
            noResponseEmails.add("");
            tabletBookings.add(booking);
        }
    }

    /**
     * Used on organizer texts, which start with a newline: trimming first drops it, so "\nX" gives
     * "X", and a multi-line value keeps only its first line.
     */
    private static String firstLine(String lines) {
        String trimmed = lines.trim();
        int end = trimmed.indexOf('\n');
        return end < 0 ? trimmed : trimmed.substring(0, end);
    }

    /**
     * Runs on the UI thread after doInBackground.
     */
    @Override
    public void onPostExecute(Boolean read) {
        // A null result counts as a failed read, the same as false.
        if (Boolean.TRUE.equals(read)) {
            // previousText takes the subject of the activity's current meeting before that list is
            // replaced, or null when there is none.
            previousText = activity.currentMeetings != null && !activity.currentMeetings.isEmpty()
                    ? ((ExchangeAppointment) activity.currentMeetings.get(0)).subject : null;
            meetingData = currentText;
            roomData = nextText;
            // The activity now holds these very lists, and this task never changes them
            // afterwards.
            activity.currentMeetings = current;
            activity.nextMeetings = next;
            activity.eventsLoaded = true;
            // The next meetings are listed as for the other calendars.
            activity.listNextEvents(next);
        }
        // Every calendar: the running meeting of the lists (ICS, or those the sync of the other
        // calendars loaded) goes to the current meeting panel and the buttons.
        activity.refreshCurrentMeeting();
    }

    /** Starts the reminder blinking of the LED lights, switching every period milliseconds. */
    public void scheduleCheckInReminder(int period) {
        // blinkPeriod is static, so the latest period is shared by every instance.
        blinkPeriod = period;
        // The old timer is cancelled first so only one blinking timer stays alive; a cancelled
        // Timer cannot be rescheduled, so a new one is created.
        if (activity.checkInTimer != null) {
            activity.checkInTimer.cancel();
        }
        activity.checkInTimer = new Timer();
        activity.checkInTimerTask = new DelayedUiTask(this, sharedPref, sharedPref.edit(), (byte) 1);
        // A delay of 0 runs the first tick at once; period must be positive, or Timer.schedule
        // throws IllegalArgumentException.
        activity.checkInTimer.schedule(activity.checkInTimerTask, 0, period);
    }

    /** The reminder of a Google room; the same blinking. */
    public void playReminder(int period) {
        scheduleCheckInReminder(period);
    }

    /** The "on" phase of the blinking: the lights show the room's current state again. */
    public void startBlinking() {
        // Passes meetingRunning to updateLedStatus.
        activity.updateLedStatus(activity.meetingRunning);
    }

    /**
     * Mails the organizer that nobody has checked in to the meeting and when it will be released
     * (in the room's language and in English).
     */
    public void sendCheckInNotificationEmail(String organizerEmail, String subject, String releaseTime, String releaseTimeEnglish) {
        // The room name comes from the location setting, with "Room Name" when it is unset.
        String room = activity.getSharedPreferences("MyPreferenceFile", 0).getString("location", "Room Name");
        // The English time is added in parentheses only when it differs, so equal strings show a
        // single time.
        String release = releaseTime.equals(releaseTimeEnglish) ? releaseTime : releaseTime + " (" + releaseTimeEnglish + ")";
        String body = "<!DOCTYPE html><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>"
                + "Nobody has checked in to your meeting \"" + subject + "\" in " + room + ".<br/>"
                + "The room will be released at " + release + " unless someone checks in.</p></body></html>";
        // MailSendTask receives, in order: the text of string resource
        // AdminSettingsMailGunMessage1, the stored mailGunPassword, the organizer address, the
        // subject line and the HTML body.
        new MailSendTask((byte) 0).execute(activity.getString(mibeto.MeetingRoomSchedule.OD.R.string.AdminSettingsMailGunMessage1),
                activity.getSharedPreferences("MyPreferenceFile", 0).getString("mailGunPassword", ""), organizerEmail,
                "Check-in reminder: " + subject, body);
    }

    /** The notification of a Google room; the same e-mail. */
    public void sendCheckInNotification(String organizerEmail, String subject, String releaseTime, String releaseTimeEnglish) {
        sendCheckInNotificationEmail(organizerEmail, subject, releaseTime, releaseTimeEnglish);
    }
}
