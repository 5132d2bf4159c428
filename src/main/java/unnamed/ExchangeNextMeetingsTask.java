/*
 * Builds the upcoming meetings panel from the appointment list the host activity already holds.
 * onPreExecute picks the account settings. doInBackground requires user, URL and password to be
 * non-empty, then passes activity.nextMeetings and the activity's date options to
 * analyzeNextMeetings. onPostExecute turns the result into TextViews in activity.frame.
 * analyzeNextMeetings writes one text entry per meeting still ahead, up to the display limit,
 * reports each one to the activity and, when attendee flags are set, fills index-aligned
 * statistics lists. The steps hand data over through instance fields and the settings preferences,
 * relying on AsyncTask running them in that order.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syterel.exchange.Attendee;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// Loads the upcoming Exchange meetings and shows them in the next events panel
public final class ExchangeNextMeetingsTask extends AsyncTask
{
    /**
     * Host activity that supplies the display settings, the appointments and the views, and
     * receives the details of each listed meeting.
     */
    public final MainActivity activity;
    /**
     * Number of meetings listed in the current analysis. It is reset to 0 at the start and never
     * raised past noOfNextEventsDisplay, because the limit check breaks before the increment.
     * After a failed background run it is reloaded from the stored "count" value.
     */
    public int meetingCount;
    /**
     * Settings preferences opened once in the constructor, used for the account settings and the
     * debugExpLog switch. analyzeNextMeetings and onPostExecute open their own editors on the same
     * file.
     */
    public final SharedPreferences prefs;
    /**
     * Accumulated panel text, one entry per listed meeting. Null means nothing was listed, which
     * onPostExecute treats as the no-meetings case.
     */
    public String nextMeetData = null;
    /**
     * Account user, URL and password (this and the next two fields). They are filled only in
     * onPreExecute and checked for emptiness in doInBackground, which calls equalsIgnoreCase on
     * them, so onPreExecute must have run first.
     */
    public String exchangeUser;
    public String exchangeUrl;
    public String exchangePassword;
    /**
     * Statistics lists, from this one to attendeeMessages. One element is added to each per
     * meeting listed while attendee info is on, so the same index describes the same meeting
     * across the lists and matches that meeting's position among the listed entries. onPostExecute
     * reads acceptedCounts by entry index.
     */
    public ArrayList meetingIds = new ArrayList();
    public ArrayList organizerEmails = new ArrayList();
    public ArrayList organizerNames = new ArrayList();
    public ArrayList acceptancePercents = new ArrayList();
    public ArrayList roomNames = new ArrayList();
    public ArrayList attendeeCounts = new ArrayList();
    public ArrayList roomCodes = new ArrayList();
    public ArrayList acceptedCounts = new ArrayList();
    public ArrayList acceptedNames = new ArrayList();
    public ArrayList declinedCounts = new ArrayList();
    public ArrayList declinedNames = new ArrayList();
    public ArrayList tentativeCounts = new ArrayList();
    public ArrayList tentativeNames = new ArrayList();
    public ArrayList noResponseCounts = new ArrayList();
    public ArrayList noResponseNames = new ArrayList();
    public ArrayList attendeeMessages = new ArrayList();
    /**
     * Subject of the first appointment that reaches the summary step. It is set only while null
     * and is not cleared by analyzeNextMeetings. onPostExecute dismisses the loading dialog only
     * when it is non-null.
     */
    public String meetingSubject = null;

    /**
     * Keeps the activity and opens its settings preferences in mode 0, the private mode. The
     * credentials are read later, in onPreExecute, so they reflect the settings at execution time.
     */
    public ExchangeNextMeetingsTask(MainActivity mainActivity)
    {
        activity = mainActivity;
        prefs = mainActivity.getSharedPreferences(MainActivity.settingsPrefsName, 0);
        prefs.getString("defaultSetting", "");
    }

    /**
     * Rebuilds nextMeetData, meetingCount and the statistics lists from appointments
     * (ExchangeAppointment items) and dates (dd-MMM-yyyy strings). Each appointment is formatted,
     * given a date header and cleaned up. It is then listed only if it is still ahead: an all-day
     * event of today after the first two, a timed event starting today after now, or an event on a
     * later day. Listing stops once meetingCount reaches noOfNextEventsDisplay. Each step catches
     * its own errors so the loop continues; only errors outside those steps reach the final catch.
     */
    public final void analyzeNextMeetings(ArrayList appointments, ArrayList dates)
    {
        // Every step writes through this one editor. The apply calls along the way and the commit
        // after the loops make the writes visible, including the cleared keys below.
        SharedPreferences.Editor editor = activity.getSharedPreferences(MainActivity.settingsPrefsName, 0).edit();
        StringBuilder dateHeader = new StringBuilder();
        // Results of an earlier run are dropped here, so a second call starts with no entries.
        // meetingSubject is the exception and keeps its value.
        nextMeetData = null;
        meetingIds = new ArrayList();
        organizerEmails = new ArrayList();
        organizerNames = new ArrayList();
        acceptancePercents = new ArrayList();
        roomNames = new ArrayList();
        attendeeCounts = new ArrayList();
        roomCodes = new ArrayList();
        acceptedCounts = new ArrayList();
        acceptedNames = new ArrayList();
        declinedCounts = new ArrayList();
        declinedNames = new ArrayList();
        tentativeCounts = new ArrayList();
        tentativeNames = new ArrayList();
        noResponseCounts = new ArrayList();
        noResponseNames = new ArrayList();
        attendeeMessages = new ArrayList();
        // These five keys are blanked in the editor only; they reach storage with the next apply
        // or commit.
        editor.putString("nextMeetStartTime", "");
        editor.putString("nextMeetEndTime", "");
        editor.putString("nextFreeSlotStartTime", "");
        editor.putString("nextMeetOrganizer", "");
        editor.putString("nextMeetSubject", "");
        meetingCount = 0;
        Log.d("subsExpiryTol: ", "nextMeetExcAppointments.size() : " + String.valueOf(appointments.size()));
        String dayName = "";
        String lastHeaderDate = "";
        String lastStartTime = "";
        String lastEndTime = "";
        String summary = "";
        String body = "";
        String attendeeText = "";
        String createdBy = "";
        String detailSummary = "";
        // Declared outside the loops. If formatting fails for an appointment, these keep the
        // previous appointment's values, or stay null for the first one, and the steps below work
        // with those.
        String startDate = null;
        String startTime24 = null;
        String startTime12 = null;
        String endDate = null;
        String endTime24 = null;
        String endTime12 = null;
        String nowTime = null;
        String today = null;
        Date todayDate = null;
        Date startDay = null;
        // Counts all-day events of today as they are met; listing starts only once the counter
        // exceeds 2. Trace: the first such event sees 1 and is skipped, the second sees 2 and is
        // skipped, the third sees 3 and is listed.
        int allDayCounter = 1;
        // Rises together with meetingCount. After the loops it is compared against the limit plus
        // the extra and buffer counts.
        int displayedCount = 0;
        try
        {
            // For each date the inner loop lists the appointments that start on it (those of no
            // listed date in the first pass). A break below leaves only the inner loop.
            for(int dateIndex = 0; dateIndex < dates.size(); dateIndex++)
            {
                // Appointments are taken in list order, so within each date pass the entries
                // follow the list, and the passes follow the order of dates.
                for(int appointmentIndex = 0; appointmentIndex < appointments.size(); appointmentIndex++)
                {
                    ExchangeAppointment appointment = (ExchangeAppointment)appointments.get(appointmentIndex);
                    // Start and end as epoch milliseconds in text form. The Arg copies hold the
                    // same values and are passed alongside them to the activity's save methods.
                    String startTimestamp = String.valueOf(appointment.startTime.getTime());
                    String endTimestamp = String.valueOf(appointment.endTime.getTime());
                    String startTimestampArg = String.valueOf(appointment.startTime.getTime());
                    String endTimestampArg = String.valueOf(appointment.endTime.getTime());
                    ArrayList acceptedList = new ArrayList();
                    ArrayList declinedList = new ArrayList();
                    ArrayList tentativeList = new ArrayList();
                    ArrayList noResponseList = new ArrayList();
                    Log.e("responseType:", "Next event: " + activity.showOnlyAcceptedEvents);
                    try
                    {
                        // With the accepted-only setting on, appointments whose own response is
                        // not Accept are skipped in every pass. If the setting or the response
                        // type is null, the call throws, the error is logged and the appointment
                        // is kept.
                        if(activity.showOnlyAcceptedEvents.equalsIgnoreCase("true") && !appointment.responseType.equalsIgnoreCase("Accept"))
                            continue;
                    }
                    catch(Exception e1)
                    {
                        Log.e("responseType: ", "Next events error: " + e1.toString());
                    }

                    // Day, date and time strings of the appointment's start and end
                    try
                    {
                        String specialTag = appointment.specialTag;
                        // Appointments tagged as day separators take their day and start time from
                        // originalDate instead of startTime; the end side still uses endTime.
                        if(specialTag != null && specialTag.equalsIgnoreCase("duplicateEventDaySeparator"))
                            startDay = appointment.originalDate;
                        else
                            startDay = appointment.startTime;
                        // All text is built in the locale named by activity.countryCode:
                        // dd-MMM-yyyy for dates, EEEE for the weekday, and HH:mm or h:mm a for the
                        // two clock styles.
                        startDate = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode)).format(startDay);
                        dayName = new SimpleDateFormat("EEEE", new Locale(activity.countryCode)).format(startDay);
                        startTime24 = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).format(startDay);
                        startTime12 = new SimpleDateFormat("h:mm a", new Locale(activity.countryCode)).format(startDay);
                        // Parsing the date text back yields midnight of the start day, so the
                        // later comparison with todayDate looks at days only and ignores the time
                        // of day.
                        startDay = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode)).parse(startDate);
                        // A fresh header for each appointment. The header pieces below are
                        // appended to it, and it is used only in the entry written for this
                        // appointment.
                        dateHeader = new StringBuilder();
                        Date endTime = appointment.endTime;
                        endDate = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode)).format(endTime);
                        new SimpleDateFormat("EEEE", new Locale(activity.countryCode)).format(endTime);
                        endTime24 = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).format(endTime);
                        endTime12 = new SimpleDateFormat("h:mm a", new Locale(activity.countryCode)).format(endTime);
                        new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode)).parse(endDate);
                        // Zero-padded 24-hour text compares correctly as a string; for example,
                        // "09:30".compareTo("14:00") is negative. The listing step relies on this.
                        nowTime = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).format(new Date());
                        DateFormat format = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode));
                        todayDate = new Date();
                        today = format.format(todayDate);
                        // Midnight of today, built the same way as startDay, so
                        // startDay.after(todayDate) is true only for later days.
                        todayDate = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode)).parse(today);
                        // In debug mode an empty marker is stored under this key on success, and
                        // the exception text on failure.
                        if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                            editor.putString("expAt27606", "").apply();
                    }
                    catch(Exception e1)
                    {
                        // On a formatting error the message is saved for the diagnostic dump. If
                        // Toggle.showErrorDialogs is set, an error runnable is also posted to the
                        // UI thread. Processing continues with whatever values the strings still
                        // hold.
                        editor.putString("dumpFileNextMeetTimeZoneConvExc", String.valueOf(e1));
                        if(Toggle.showErrorDialogs)
                            activity.runOnUiThread(new NextMeetingErrorRunnable(this, e1, (byte)0));
                        if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                            editor.putString("expAt27606", e1.toString()).apply();
                    }

                    if(dates.contains(startDate) ? !((String)dates.get(dateIndex)).equalsIgnoreCase(startDate) : dateIndex > 0)
                        continue;
                    // Date header in front of the appointment
                    boolean monthDay = activity.monthDayLabel.equalsIgnoreCase("Month day");
                    String multiDay = activity.multiDayEnabled;
                    if(monthDay)
                    {
                        if(multiDay.equalsIgnoreCase("true"))
                        {
                            // Headers are built only in the pass whose date equals the
                            // appointment's start date. Appointments on unlisted dates, handled in
                            // the first pass, get no header or range prefix in multi-day mode.
                            if(((String)dates.get(dateIndex)).equalsIgnoreCase(startDate))
                            {
                                // A day header is added once per new start date. lastHeaderDate
                                // remembers the last one across appointments and date passes.
                                if(!lastHeaderDate.equalsIgnoreCase(startDate))
                                {
                                    if(!lastHeaderDate.equalsIgnoreCase(""))
                                    {
                                        // No rule is drawn when the previous header was today and
                                        // the last appointment handled under it is running now or
                                        // is all-day. Example: now "10:15", last start "10:00",
                                        // last end "11:00"; both string comparisons hold, so the
                                        // separator is left out.
                                        boolean previousStillRunning = lastHeaderDate.equalsIgnoreCase(today) && (nowTime.compareTo(lastStartTime) >= 0 && lastEndTime.compareTo(nowTime) >= 0 || lastStartTime.equalsIgnoreCase("00:00") && lastEndTime.equalsIgnoreCase("00:00"));
                                        // dateHeader is still empty here, so the loop appends
                                        // dayName.length() + 8 underscores and then a newline; for
                                        // a six-letter day name that is 14 underscores.
                                        if(!previousStillRunning)
                                        {
                                            // Separator line below the previous day
                                            while(dateHeader.length() <= dayName.length() + 7)
                                                dateHeader.append("_");
                                            dateHeader.append("\n");
                                        }
                                    }
                                    // Writes the month part (characters 3 to 5 of the date text),
                                    // the day number (characters 0 to 1), then the weekday. The
                                    // next line holds a space, so "\n \n" never contains the
                                    // "\n\n" that onPostExecute splits entries on.
                                    dateHeader.append(startDate.substring(3, 6) + " " + startDate.substring(0, 2) + "  " + dayName + "\n \n");
                                    lastHeaderDate = startDate;
                                }
                                // A range prefix is added only for appointments that end on
                                // another day or carry the day-separator tag. Single-day
                                // appointments rely on the day header alone.
                                boolean duplicate = appointment.specialTag != null && appointment.specialTag.equalsIgnoreCase("duplicateEventDaySeparator");
                                if(!startDate.equalsIgnoreCase(endDate) || duplicate)
                                {
                                    // Midnight-to-midnight spans show only the start day. Tagged
                                    // appointments take both days from their stored start and end
                                    // date texts. Others show start day to end day with the
                                    // start's month.
                                    if(startTime24.equalsIgnoreCase("00:00") && endTime24.equalsIgnoreCase("00:00"))
                                        dateHeader.append(startDate.substring(3, 6) + " " + startDate.substring(0, 2) + "  ");
                                    else
                                    if(appointment.specialTag != null && appointment.specialTag.equalsIgnoreCase("duplicateEventDaySeparator"))
                                        dateHeader.append(appointment.startDateText.substring(3, 6) + " " + appointment.startDateText.substring(0, 2) + " - " + appointment.endDateText.substring(0, 2) + "  ");
                                    else
                                        dateHeader.append(startDate.substring(3, 6) + " " + startDate.substring(0, 2) + " - " + endDate.substring(0, 2) + "  ");
                                }
                                // Remembered for the still-running check when the next day header
                                // is built.
                                lastEndTime = endTime24;
                                lastStartTime = startTime24;
                            }
                        } else
                        {
                            // Without multi-day mode there are no day headers or separators. Each
                            // appointment gets its own prefix, showing a single day unless it is a
                            // timed appointment ending on another day.
                            if(startDate.equalsIgnoreCase(endDate))
                                dateHeader.append(startDate.substring(3, 6) + " " + startDate.substring(0, 2) + "  ");
                            else
                            if(startTime24.equalsIgnoreCase("00:00") && endTime24.equalsIgnoreCase("00:00"))
                                dateHeader.append(startDate.substring(3, 6) + " " + startDate.substring(0, 2) + "  ");
                            else
                                dateHeader.append(startDate.substring(3, 6) + " " + startDate.substring(0, 2) + " - " + endDate.substring(0, 2) + "  ");
                        }
                    } else
                    {
                        // Day-first counterpart of the month-first branch above, with the same
                        // rules. A range is written as start day, end day, then the end date's
                        // month; the tagged case uses the start date text's month.
                        if(!multiDay.equalsIgnoreCase("true"))
                        {
                            if(startDate.equalsIgnoreCase(endDate))
                                dateHeader.append(startDate.substring(0, 2) + " " + startDate.substring(3, 6) + "  ");
                            else
                            if(startTime24.equalsIgnoreCase("00:00") && endTime24.equalsIgnoreCase("00:00"))
                                dateHeader.append(startDate.substring(0, 2) + " " + startDate.substring(3, 6) + "  ");
                            else
                                dateHeader.append(startDate.substring(0, 2) + " - " + endDate.substring(0, 2) + " " + endDate.substring(3, 6) + "  ");
                        } else
                        if(((String)dates.get(dateIndex)).equalsIgnoreCase(startDate))
                        {
                            // Same per-day header as in the month-first case, with the day number
                            // before the month.
                            if(!lastHeaderDate.equalsIgnoreCase(startDate))
                            {
                                if(!lastHeaderDate.equalsIgnoreCase(""))
                                {
                                    boolean previousStillRunning = lastHeaderDate.equalsIgnoreCase(today) && (nowTime.compareTo(lastStartTime) >= 0 && lastEndTime.compareTo(nowTime) >= 0 || lastStartTime.equalsIgnoreCase("00:00") && lastEndTime.equalsIgnoreCase("00:00"));
                                    if(!previousStillRunning)
                                    {
                                        // Separator line below the previous day
                                        while(dateHeader.length() <= dayName.length() + 7)
                                            dateHeader.append("_");
                                        dateHeader.append("\n");
                                    }
                                }
                                // The "\n \n" ending keeps this header inside one entry when
                                // onPostExecute splits on "\n\n".
                                dateHeader.append(startDate.substring(0, 2) + " " + startDate.substring(3, 6) + "  " + dayName + "\n \n");
                                lastHeaderDate = startDate;
                            }
                            boolean duplicate = appointment.specialTag != null && appointment.specialTag.equalsIgnoreCase("duplicateEventDaySeparator");
                            if(!startDate.equalsIgnoreCase(endDate) || duplicate)
                            {
                                if(startTime24.equalsIgnoreCase("00:00") && endTime24.equalsIgnoreCase("00:00"))
                                    dateHeader.append(startDate.substring(0, 2) + " " + startDate.substring(3, 6) + "  ");
                                else
                                if(appointment.specialTag != null && appointment.specialTag.equalsIgnoreCase("duplicateEventDaySeparator"))
                                    dateHeader.append(appointment.startDateText.substring(0, 2) + " - " + appointment.endDateText.substring(0, 2) + " " + appointment.startDateText.substring(3, 6) + "  ");
                                else
                                    dateHeader.append(startDate.substring(0, 2) + " - " + endDate.substring(0, 2) + " " + endDate.substring(3, 6) + "  ");
                            }
                            // Also set for appointments that end up not listed, so the
                            // still-running check uses the last appointment handled, not the last
                            // one shown.
                            lastEndTime = endTime24;
                            lastStartTime = startTime24;
                        }
                    }

                    // Summary, body and attendee text of the appointment
                    try
                    {
                        // Cleared for each appointment, so a creator found in a previous
                        // appointment's tags is not carried over.
                        createdBy = "";
                        summary = appointment.summary;
                        // Appointments without a summary show the default subject text and skip
                        // the clean-up steps below.
                        if(summary == null)
                        {
                            summary = activity.defaultSubjectText;
                        } else
                        {
                            // Invitation-style subjects are cut before the first " @ ", dropping
                            // everything after it.
                            if(summary.contains("invitation") && summary.contains(" @ ") || summary.contains("Invitation") && summary.contains(" @ "))
                                summary = summary.substring(0, summary.indexOf(" @ "));
                            if(activity.hideEmailsInSubject.equalsIgnoreCase("true"))
                            {
                                summary = summary.replaceAll("([^.@\\s]+)(\\.[^.@\\s]+)*@([^.@\\s]+\\.)+([^.@\\s]+)", "");
                                if(summary.startsWith(" "))
                                    summary = summary.substring(1);
                            }
                            // The tag checks ignore case. The activity removes the new-style tag;
                            // the old one is removed by a plain replace of the tag with its
                            // leading space.
                            if(summary.toLowerCase().contains(activity.getString(R.string.createdFromTab).toLowerCase()))
                                summary = activity.removeCreatedFromTabTag(summary);
                            if(summary.toLowerCase().contains(activity.getString(R.string.createdFromTabOld).toLowerCase()))
                                summary = summary.replace(" " + activity.getString(R.string.createdFromTabOld), "");
                            // Text between the created-by start and end tags is taken as the
                            // creator, and the whole tag, with the space before it, is removed
                            // from the summary. A creator found in the body below replaces one
                            // found here.
                            if(summary.toLowerCase().contains(activity.getString(R.string.createdByStartTag).toLowerCase()) && summary.toLowerCase().contains(activity.getString(R.string.createdByEndTag).toLowerCase()))
                            {
                                createdBy = summary.substring(summary.toLowerCase().indexOf(activity.getString(R.string.createdByStartTag).toLowerCase()) + activity.getString(R.string.createdByStartTag).length(), summary.toLowerCase().indexOf(activity.getString(R.string.createdByEndTag).toLowerCase()));
                                summary = summary.replace(" " + activity.getString(R.string.createdByStartTag) + createdBy + activity.getString(R.string.createdByEndTag), "");
                            }
                            // body is filled here only when the summary exists; the showEventBody
                            // step further down reads the appointment body again.
                            body = appointment.body;
                            if(body != null && body.toLowerCase().contains(activity.getString(R.string.createdByStartTag).toLowerCase()) && body.toLowerCase().contains(activity.getString(R.string.createdByEndTag).toLowerCase()))
                            {
                                createdBy = body.substring(body.toLowerCase().indexOf(activity.getString(R.string.createdByStartTag).toLowerCase()) + activity.getString(R.string.createdByStartTag).length(), body.toLowerCase().indexOf(activity.getString(R.string.createdByEndTag).toLowerCase()));
                                body = body.replace(" " + activity.getString(R.string.createdByStartTag) + createdBy + activity.getString(R.string.createdByEndTag), "");
                            }
                            // Checked-in tags are stripped from the summary and the body in the
                            // same way, and the name inside them is not kept.
                            if(summary.toLowerCase().contains(activity.getString(R.string.checkedInByStartTag).toLowerCase()) && summary.toLowerCase().contains(activity.getString(R.string.checkedInByEndTag).toLowerCase()))
                            {
                                String checkedInBy = summary.substring(summary.indexOf(activity.getString(R.string.checkedInByStartTag)) + 12, summary.indexOf(activity.getString(R.string.checkedInByEndTag)));
                                summary = summary.replace(" " + activity.getString(R.string.checkedInByStartTag) + checkedInBy + activity.getString(R.string.checkedInByEndTag), "");
                            }
                            if(body != null && body.toLowerCase().contains(activity.getString(R.string.checkedInByStartTag).toLowerCase()) && body.toLowerCase().contains(activity.getString(R.string.checkedInByEndTag).toLowerCase()))
                            {
                                String checkedInBy = body.substring(body.indexOf(activity.getString(R.string.checkedInByStartTag)) + 12, body.indexOf(activity.getString(R.string.checkedInByEndTag)));
                                body = body.replace(" " + activity.getString(R.string.checkedInByStartTag) + checkedInBy + activity.getString(R.string.checkedInByEndTag), "");
                            }
                            // With private-subject hiding on, a PRIVATE sensitivity replaces the
                            // subject with the activity's private label before the length limit is
                            // applied.
                            if(activity.hidePrivateSubjects.equalsIgnoreCase("true") && appointment.sensitivity.toString().equalsIgnoreCase("PRIVATE"))
                                summary = activity.privateMeetingLabel;
                            // Subjects over 65 characters are cut to 64 characters plus "...", so
                            // a 70-character subject becomes 67 characters.
                            if(summary.length() > 65)
                                summary = summary.substring(0, 64) + "...";
                        }
                        // Hiding subjects overrides all earlier steps, including the null-summary
                        // case.
                        if(activity.hideSubjects.equalsIgnoreCase("true"))
                            summary = activity.defaultSubjectText;
                        editor.putString("dumpFileExchangeSummaryNextMeeting", String.valueOf(summary));
                        editor.apply();
                        // The cleaned subject that is passed to the activity's save methods, kept
                        // separately from summary.
                        detailSummary = summary;
                        // Keeps the raw subject of the first appointment reaching this point,
                        // whether or not that appointment is listed later.
                        if(meetingSubject == null)
                            meetingSubject = appointment.subject;
                        // Each appointment with a non-empty subject is passed to the activity
                        // here, before the listing decision.
                        if(appointment.subject != null && !appointment.subject.equalsIgnoreCase(""))
                            activity.processMeetingSubject(appointment.subject);
                        // The body shown is the raw appointment body with line breaks removed, so
                        // it stays on one line; a non-empty body starts on its own line. A null
                        // body throws here and the outer catch handles it, so the attendee text is
                        // not rebuilt for that appointment.
                        if(activity.showEventBody.equalsIgnoreCase("true"))
                        {
                            body = appointment.body;
                            body = body.replaceAll("\n", "");
                            body = body.replaceAll("\r", "");
                            body = body.replaceAll("\r\n", "");
                            if(!body.equalsIgnoreCase(""))
                                body = "\n" + body;
                            if(body.toLowerCase().contains(activity.getString(R.string.createdFromTab).toLowerCase()))
                                body = "\n" + activity.removeCreatedFromTabTag(body);
                            body = body.toLowerCase().contains(activity.getString(R.string.createdFromTabOld).toLowerCase()) ? body.replace(activity.getString(R.string.createdFromTabOld), "") : body;
                        } else
                        {
                            body = "";
                        }
                        // The attendee text, when present, is a chain of lines each starting with
                        // "\n", placed right after the subject in the entry.
                        attendeeText = "";
                        try
                        {
                            if(activity.showAttendees.equalsIgnoreCase("true"))
                            {
                                // The organizer comes first, by name when it has one, otherwise by
                                // address.
                                if(appointment.organizer.getName() != null && !appointment.organizer.getName().equalsIgnoreCase(""))
                                    attendeeText = "\n" + appointment.organizer.getName();
                                else
                                    attendeeText = "\n" + appointment.organizer.getEmailAddress();
                                // Required and then optional attendees are added. Those without an
                                // address are skipped, as is the organizer, matched by address
                                // ignoring case.
                                for(int requiredIndex = 0; requiredIndex < appointment.requiredAttendees.size(); requiredIndex++)
                                {
                                    Attendee attendee = (Attendee)appointment.requiredAttendees.get(requiredIndex);
                                    if(attendee.getMailbox().getEmailAddress() != null && !appointment.organizer.getEmailAddress().equalsIgnoreCase(attendee.getMailbox().getEmailAddress()))
                                        if(attendee.getMailbox().getName() != null && !attendee.getMailbox().getName().equalsIgnoreCase(""))
                                            attendeeText = attendeeText + "\n" + attendee.getMailbox().getName();
                                        else
                                            attendeeText = attendeeText + "\n" + attendee.getMailbox().getEmailAddress();
                                }
                                for(int optionalIndex = 0; optionalIndex < appointment.optionalAttendees.size(); optionalIndex++)
                                {
                                    Attendee attendee = (Attendee)appointment.optionalAttendees.get(optionalIndex);
                                    String emailAddress = attendee.getMailbox().getEmailAddress();
                                    if(emailAddress != null && !appointment.organizer.getEmailAddress().equalsIgnoreCase(attendee.getMailbox().getEmailAddress()))
                                        if(attendee.getMailbox().getName() != null && !attendee.getMailbox().getName().equalsIgnoreCase(""))
                                            attendeeText = attendeeText + "\n" + attendee.getMailbox().getName();
                                        else
                                            attendeeText = attendeeText + "\n" + attendee.getMailbox().getEmailAddress();
                                }
                            } else
                            {
                                attendeeText = "";
                            }
                            // Appends the organizer line after any attendee lines; with
                            // showAttendees also on, the organizer appears both first and last.
                            if(activity.showOrganizer.equalsIgnoreCase("true"))
                            {
                                if(appointment.organizer.getName() != null && !appointment.organizer.getName().equalsIgnoreCase(""))
                                    attendeeText = attendeeText + "\n" + appointment.organizer.getName();
                                else
                                    attendeeText = attendeeText + "\n" + appointment.organizer.getEmailAddress();
                            }
                            // Without a created-by tag, the organizer's name, or address, counts
                            // as the creator passed to the save methods.
                            if(createdBy.equalsIgnoreCase(""))
                            {
                                if(appointment.organizer.getName() != null && !appointment.organizer.getName().equalsIgnoreCase(""))
                                    createdBy = appointment.organizer.getName();
                                else
                                    createdBy = appointment.organizer.getEmailAddress();
                            }
                            if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                                editor.putString("expAt27810", "").apply();
                        }
                        catch(Exception e2)
                        {
                            // Attendee errors are handled here, so the subject and body already
                            // built for this appointment are kept.
                            e2.printStackTrace();
                            if(Toggle.showErrorDialogs)
                                activity.runOnUiThread(new NextMeetingErrorRunnable(this, e2, (byte)1));
                            if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                                editor.putString("expAt27810", e2.toString()).apply();
                        }
                        if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                            editor.putString("expAt27825", "").apply();
                    }
                    catch(Exception e1)
                    {
                        // Errors from the subject or body step end up here; the strings keep
                        // whatever values they had reached.
                        if(Toggle.showErrorDialogs)
                            activity.runOnUiThread(new NextMeetingErrorRunnable(this, e1, (byte)2));
                        if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                            editor.putString("expAt27825", e1.toString()).apply();
                        editor.putString("dumpFileNextMeetSummOrAttendeeExc", String.valueOf(e1));
                    }
                    Log.d("nextnotappear: ", " 22378 ");

                    // Adds the appointment to the next meetings text if it has not passed yet
                    int counted = 0;
                    try
                    {
                        Log.d("ESTB : ", "\n***********\n");
                        Log.d("Freeze testing : ", "next meetings ");
                        // Covers appointments starting or ending today. One that started on an
                        // earlier day and ends today matches here, but neither case below lists
                        // it.
                        if(startDate.equalsIgnoreCase(today) || endDate.equalsIgnoreCase(today))
                        {
                            Log.d("ESTB :1 ", "\n sdate :" + startDate);
                            Log.d("ESTB :2 ", "\n edate :" + endDate);
                            // Counted as all-day when start and end are both 00:00 on the same
                            // date.
                            if(startTime24.equalsIgnoreCase("00:00") && endTime24.equalsIgnoreCase("00:00") && startDate.equalsIgnoreCase(endDate))
                            {
                                // All-day event of today
                                if(allDayCounter > 2)
                                {
                                    // Reaching the limit breaks only the inner loop. The next date
                                    // pass runs again and breaks on its first appointment that
                                    // would be listed, so the count stays at the limit.
                                    if(meetingCount == Integer.parseInt(activity.noOfNextEventsDisplay))
                                        break;
                                    meetingCount++;
                                    displayedCount++;
                                    counted = 1;
                                    // The first listed meeting goes through
                                    // saveNextMeetingDetails, which alone receives the end
                                    // timestamp, and the activity's status is set to connected
                                    // with the meeting's day. Later meetings go through
                                    // saveFollowingMeetingDetails. Unlike the timed branches, this
                                    // all-day branch does not set releaseAppointmentId.
                                    if(nextMeetData == null)
                                    {
                                        nextMeetData = activity.allDayLabel + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                        activity.saveNextMeetingDetails(startTimestamp, endTimestamp, startTimestampArg, endTimestampArg, createdBy, detailSummary);
                                        activity.updateConnectionStatus(startDay, activity.getString(R.string.connected));
                                    } else
                                    {
                                        activity.saveFollowingMeetingDetails(startTimestamp, startTimestampArg, endTimestampArg, createdBy, detailSummary);
                                        nextMeetData = nextMeetData + activity.allDayLabel + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                        editor.apply();
                                    }
                                }
                                // Raised for each all-day event of today, whether listed or not.
                                allDayCounter++;
                            } else
                            if(startDate.equalsIgnoreCase(today) && startTime24.compareTo(nowTime) > 0)
                            {
                                // Timed events of today are listed only if their start, as HH:mm
                                // text, is later than now. For example, a 14:00 start qualifies at
                                // 13:59 but not at 14:00.
                                if(meetingCount == Integer.parseInt(activity.noOfNextEventsDisplay))
                                    break;
                                meetingCount++;
                                displayedCount++;
                                counted = 1;
                                // previousData is null only for the first listed meeting of this
                                // run.
                                String previousData = nextMeetData;
                                boolean use24Hour = activity.use24HourFormat;
                                // Same-day meetings of today carry no date header, only the time
                                // range in the chosen clock style.
                                if(startDate.equalsIgnoreCase(endDate))
                                {
                                    if(previousData == null)
                                    {
                                        if(!use24Hour)
                                            nextMeetData = startTime12 + " - " + endTime12 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                        else
                                            nextMeetData = startTime24 + " - " + endTime24 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                        activity.saveNextMeetingDetails(startTimestamp, endTimestamp, startTimestampArg, endTimestampArg, createdBy, detailSummary);
                                        activity.updateConnectionStatus(startDay, activity.getString(R.string.connected));
                                        // The first listed timed meeting's item id becomes
                                        // releaseAppointmentId only if the activity holds none
                                        // yet; an id set earlier is kept.
                                        if(activity.releaseAppointmentId == null)
                                        {
                                            activity.releaseAppointmentId = appointment.itemId;
                                            Log.d("updateingEvent", "release_appointment:28201 " + activity.releaseAppointmentId);
                                        }
                                    } else
                                    {
                                        if(!use24Hour)
                                            nextMeetData = nextMeetData + startTime12 + " - " + endTime12 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                        else
                                            nextMeetData = nextMeetData + startTime24 + " - " + endTime24 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                        activity.saveFollowingMeetingDetails(startTimestamp, startTimestampArg, endTimestampArg, createdBy, detailSummary);
                                    }
                                } else
                                {
                                    // A meeting of today that ends on another day gets the date
                                    // header before its times.
                                    if(previousData == null)
                                    {
                                        if(!use24Hour)
                                            nextMeetData = dateHeader + startTime12 + " - " + endTime12 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                        else
                                            nextMeetData = dateHeader + startTime24 + " - " + endTime24 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                        activity.saveNextMeetingDetails(startTimestamp, endTimestamp, startTimestampArg, endTimestampArg, createdBy, detailSummary);
                                        activity.updateConnectionStatus(startDay, activity.getString(R.string.connected));
                                        if(activity.releaseAppointmentId == null)
                                        {
                                            activity.releaseAppointmentId = appointment.itemId;
                                            Log.d("updateingEvent", "release_appointment:28238 " + activity.releaseAppointmentId);
                                        }
                                    } else
                                    {
                                        if(!use24Hour)
                                            nextMeetData = nextMeetData + dateHeader + startTime12 + " - " + endTime12 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                        else
                                            nextMeetData = nextMeetData + dateHeader + startTime24 + " - " + endTime24 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                        activity.saveFollowingMeetingDetails(startTimestamp, startTimestampArg, endTimestampArg, createdBy, detailSummary);
                                    }
                                }
                                Integer.parseInt(activity.noOfNextEventsDisplay);
                            }
                        }
                        // Appointment on a later day
                        if(startDay.after(todayDate))
                        {
                            // With today-only display on, the inner loop ends at the first
                            // appointment on a later day; each further date pass ends the same way
                            // when it meets one.
                            if(activity.showTodaysEventsOnly.equalsIgnoreCase("true"))
                                break;
                            // Same limit check as for today, placed before the counters are
                            // raised.
                            if(meetingCount == Integer.parseInt(activity.noOfNextEventsDisplay))
                                break;
                            meetingCount++;
                            displayedCount++;
                            counted = 1;
                            String previousData = nextMeetData;
                            // A later appointment spanning days shows the all-day label after its
                            // header when it runs from midnight to midnight; otherwise it shows
                            // its time range.
                            if(!startDate.equalsIgnoreCase(endDate))
                            {
                                if(previousData == null)
                                {
                                    if(startTime24.equalsIgnoreCase("00:00") && endTime24.equalsIgnoreCase("00:00"))
                                        nextMeetData = dateHeader + " " + activity.allDayLabel + " \n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                    else
                                    if(activity.use24HourFormat)
                                        nextMeetData = dateHeader + startTime24 + " - " + endTime24 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                    else
                                        nextMeetData = dateHeader + startTime12 + " - " + endTime12 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                    activity.saveNextMeetingDetails(startTimestamp, endTimestamp, startTimestampArg, endTimestampArg, createdBy, detailSummary);
                                    activity.updateConnectionStatus(startDay, activity.getString(R.string.connected));
                                    if(activity.releaseAppointmentId == null)
                                    {
                                        activity.releaseAppointmentId = appointment.itemId;
                                        Log.d("updateingEvent", "release_appointment:28327 " + activity.releaseAppointmentId);
                                    }
                                } else
                                {
                                    if(startTime24.equalsIgnoreCase("00:00") && endTime24.equalsIgnoreCase("00:00"))
                                        nextMeetData = nextMeetData + dateHeader + " " + activity.allDayLabel + " \n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                    else
                                    if(!activity.use24HourFormat)
                                        nextMeetData = nextMeetData + dateHeader + startTime12 + " - " + endTime12 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                    else
                                        nextMeetData = nextMeetData + dateHeader + startTime24 + " - " + endTime24 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                    activity.saveFollowingMeetingDetails(startTimestamp, startTimestampArg, endTimestampArg, createdBy, detailSummary);
                                }
                            } else
                            {
                                // Single-day later appointments always show the header and the
                                // time range, even from 00:00 to 00:00.
                                boolean use24Hour = activity.use24HourFormat;
                                if(previousData == null)
                                {
                                    if(!use24Hour)
                                        nextMeetData = dateHeader + startTime12 + " - " + endTime12 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                    else
                                        nextMeetData = dateHeader + startTime24 + " - " + endTime24 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                    activity.saveNextMeetingDetails(startTimestamp, endTimestamp, startTimestampArg, endTimestampArg, createdBy, detailSummary);
                                    activity.updateConnectionStatus(startDay, activity.getString(R.string.connected));
                                    if(activity.releaseAppointmentId == null)
                                    {
                                        activity.releaseAppointmentId = appointment.itemId;
                                        Log.d("updateingEvent", "release_appointment:28287 " + activity.releaseAppointmentId);
                                    }
                                } else
                                {
                                    if(!use24Hour)
                                        nextMeetData = nextMeetData + dateHeader + startTime12 + " - " + endTime12 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                    else
                                        nextMeetData = nextMeetData + dateHeader + startTime24 + " - " + endTime24 + "\n" + summary + attendeeText + body + "\n" + activity.getText(R.string.newLine);
                                    activity.saveFollowingMeetingDetails(startTimestamp, startTimestampArg, endTimestampArg, createdBy, detailSummary);
                                }
                            }
                            Integer.parseInt(activity.noOfNextEventsDisplay);
                        }
                        if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                            editor.putString("expAt28012", "").apply();
                    }
                    catch(Exception e1)
                    {
                        // A failure while listing marks the activity as disconnected with the
                        // error text, stamped with the current time.
                        activity.updateConnectionStatus(Calendar.getInstance().getTime(), activity.getString(R.string.disconnected) + " Error: " + e1.toString());
                        if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                            editor.putString("expAt28012", e1.toString()).apply();
                        editor.putString("dumpFileNextMeetComparisonExc", String.valueOf(e1));
                    }
                    Log.d("nextnotappear: ", " 22560 ");

                    // Attendee statistics of the listed appointment
                    try
                    {
                        // Statistics are collected only for appointments listed in this iteration,
                        // and only when one of the three attendee flags is set. A null summary or
                        // body is treated as empty text.
                        if(counted != 0 && (activity.attendeeInfoEnabled || activity.attendeeInfoForced || activity.attendeeFetchFlag))
                        {
                            Log.d("nextnotappear: ", " 22567 ");
                            String name;
                            // Default organizer label. It is replaced from the body further down
                            // when the body holds the old created-from tag.
                            if(appointment.organizer.getName() != null && !appointment.organizer.getName().equalsIgnoreCase(""))
                                name = appointment.organizer.getName();
                            else
                                name = appointment.organizer.getEmailAddress();
                            String appointmentSummary = appointment.summary == null ? "" : appointment.summary;
                            String lowerSummary = appointmentSummary.toLowerCase();
                            if(lowerSummary.contains(activity.getString(R.string.createdFromTabOld).toLowerCase()) && appointmentSummary.toLowerCase().contains(activity.getString(R.string.createdByStartTag).toLowerCase()))
                                appointmentSummary.replace(" " + activity.getString(R.string.createdByStartTag) + name + activity.getString(R.string.createdByEndTag), "");
                            // A null body counts as empty. With the old tag present, the label
                            // becomes the text between the created-by tags, or "-" when the start
                            // tag is missing.
                            String appointmentBody = appointment.body == null ? "" : appointment.body;
                            if(appointmentBody.toLowerCase().contains(activity.getString(R.string.createdFromTabOld).toLowerCase()))
                            {
                                if(appointmentBody.toLowerCase().contains(activity.getString(R.string.createdByStartTag).toLowerCase()))
                                {
                                    name = appointmentBody.substring(appointmentBody.toLowerCase().indexOf(activity.getString(R.string.createdByStartTag).toLowerCase()) + activity.getString(R.string.createdByStartTag).length(), appointmentBody.toLowerCase().indexOf(activity.getString(R.string.createdByEndTag).toLowerCase()));
                                    appointmentBody.replace(" " + activity.getString(R.string.createdByStartTag) + name + activity.getString(R.string.createdByEndTag), "");
                                } else
                                {
                                    name = "-";
                                }
                            }
                            // organizerEmails and organizerNames get their elements first; the
                            // remaining lists are filled after the counts.
                            organizerEmails.add(appointment.organizer.getEmailAddress());
                            organizerNames.add(name);
                            // Per-meeting counters; attendeeTotal ends up as the sum of the four
                            // response counters.
                            int attendeeTotal = 0;
                            int acceptedTotal = 0;
                            int tentativeTotal = 0;
                            int declinedTotal = 0;
                            int noResponseTotal = 0;
                            for(int requiredIndex = 0; requiredIndex < appointment.requiredAttendees.size(); requiredIndex++)
                            {
                                Attendee attendee = (Attendee)appointment.requiredAttendees.get(requiredIndex);
                                if(attendee.getMailbox().getEmailAddress() == null)
                                    continue;
                                String emailAddress = attendee.getMailbox().getEmailAddress();
                                // The organizer, and addresses that isNotResourceEmail rejects,
                                // are left out of every count.
                                if(appointment.organizer.getEmailAddress().equalsIgnoreCase(emailAddress) || !activity.isNotResourceEmail(emailAddress))
                                    continue;
                                // The response text is matched ignoring case. ACCEPT, DECLINE and
                                // TENTATIVE have their own counters, and any other value counts as
                                // no response. Each attendee goes into the matching list by name,
                                // or by address if unnamed.
                                String response = attendee.getResponseType().toString();
                                Log.d("attendee", "required attendee : " + attendee.getMailbox().getName());
                                Log.d("attendee", "required attendee response : " + response);
                                attendeeTotal++;
                                if(response.equalsIgnoreCase("ACCEPT"))
                                {
                                    acceptedTotal++;
                                    if(attendee.getMailbox().getName() != null && !attendee.getMailbox().getName().equalsIgnoreCase(""))
                                        acceptedList.add(attendee.getMailbox().getName());
                                    else
                                        acceptedList.add(emailAddress);
                                } else
                                if(response.equalsIgnoreCase("DECLINE"))
                                {
                                    declinedTotal++;
                                    if(attendee.getMailbox().getName() != null && !attendee.getMailbox().getName().equalsIgnoreCase(""))
                                        declinedList.add(attendee.getMailbox().getName());
                                    else
                                        declinedList.add(emailAddress);
                                } else
                                if(response.equalsIgnoreCase("TENTATIVE"))
                                {
                                    tentativeTotal++;
                                    if(attendee.getMailbox().getName() != null && !attendee.getMailbox().getName().equalsIgnoreCase(""))
                                        tentativeList.add(attendee.getMailbox().getName());
                                    else
                                        tentativeList.add(emailAddress);
                                } else
                                {
                                    noResponseTotal++;
                                    if(attendee.getMailbox().getName() != null && !attendee.getMailbox().getName().equalsIgnoreCase(""))
                                        noResponseList.add(attendee.getMailbox().getName());
                                    else
                                        noResponseList.add(emailAddress);
                                }
                            }
                            Log.d("nextnotappear: ", " 22590 ");
                            // Optional attendees go through the same filter and counters as
                            // required ones, so both kinds add to the same totals.
                            for(int optionalIndex = 0; optionalIndex < appointment.optionalAttendees.size(); optionalIndex++)
                            {
                                Attendee attendee = (Attendee)appointment.optionalAttendees.get(optionalIndex);
                                if(attendee.getMailbox().getEmailAddress() == null)
                                    continue;
                                String emailAddress = attendee.getMailbox().getEmailAddress();
                                if(appointment.organizer.getEmailAddress().equalsIgnoreCase(emailAddress) || !activity.isNotResourceEmail(emailAddress))
                                    continue;
                                String response = attendee.getResponseType().toString();
                                Log.d("attendee", "optional attendee : " + attendee.getMailbox().getName());
                                Log.d("attendee", "optional attendee response : " + response);
                                attendeeTotal++;
                                if(response.equalsIgnoreCase("ACCEPT"))
                                {
                                    acceptedTotal++;
                                    if(attendee.getMailbox().getName() != null && !attendee.getMailbox().getName().equalsIgnoreCase(""))
                                        acceptedList.add(attendee.getMailbox().getName());
                                    else
                                        acceptedList.add(emailAddress);
                                } else
                                if(response.equalsIgnoreCase("DECLINE"))
                                {
                                    declinedTotal++;
                                    if(attendee.getMailbox().getName() != null && !attendee.getMailbox().getName().equalsIgnoreCase(""))
                                        declinedList.add(attendee.getMailbox().getName());
                                    else
                                        declinedList.add(emailAddress);
                                } else
                                if(response.equalsIgnoreCase("TENTATIVE"))
                                {
                                    tentativeTotal++;
                                    if(attendee.getMailbox().getName() != null && !attendee.getMailbox().getName().equalsIgnoreCase(""))
                                        tentativeList.add(attendee.getMailbox().getName());
                                    else
                                        tentativeList.add(emailAddress);
                                } else
                                {
                                    noResponseTotal++;
                                    if(attendee.getMailbox().getName() != null && !attendee.getMailbox().getName().equalsIgnoreCase(""))
                                        noResponseList.add(attendee.getMailbox().getName());
                                    else
                                        noResponseList.add(emailAddress);
                                }
                            }
                            // One message element per listed meeting: the MainActivityMessage27
                            // text when the body contains it, otherwise an empty string.
                            String currentBody = appointment.body;
                            if(currentBody != null && currentBody.contains(activity.getString(R.string.MainActivityMessage27)))
                                attendeeMessages.add(activity.getString(R.string.MainActivityMessage27));
                            else
                                attendeeMessages.add("");
                            Log.d("nextnotappear: ", " 22611 ");
                            // A log-only copy of the percentage computed below.
                            if(attendeeTotal != 0)
                                Log.d("attendee", " " + (acceptedTotal + tentativeTotal) * 100 / attendeeTotal + "%");
                            else
                                Log.d("attendee", " 0%");
                            Log.d("attendee", " " + attendeeTotal + " Attendees");
                            Log.d("attendee", " " + acceptedTotal + " accepted " + acceptedList.toString());
                            Log.d("attendee", " " + declinedTotal + " declined " + declinedList.toString());
                            Log.d("attendee", " " + tentativeTotal + " tentative " + tentativeList.toString());
                            Log.d("attendee", " " + noResponseTotal + " no response " + noResponseList.toString());
                            // Accepted and tentative both count as positive, using integer
                            // division. For example, 2 accepted and 1 tentative out of 4 give 300
                            // / 4 = 75, stored as "75%". A meeting with no countable attendees
                            // gets "0%".
                            if(attendeeTotal != 0)
                                acceptancePercents.add((acceptedTotal + tentativeTotal) * 100 / attendeeTotal + "%");
                            else
                                acceptancePercents.add("0%");
                            // Counts are stored as text and the name lists in their toString form,
                            // such as "[A, B]".
                            attendeeCounts.add(String.valueOf(attendeeTotal));
                            acceptedCounts.add(String.valueOf(acceptedTotal));
                            declinedCounts.add(String.valueOf(declinedTotal));
                            tentativeCounts.add(String.valueOf(tentativeTotal));
                            noResponseCounts.add(String.valueOf(noResponseTotal));
                            // Room name and code come from the activity, so within a run each
                            // element holds the same values.
                            roomNames.add(activity.roomName);
                            roomCodes.add(activity.roomCode);
                            acceptedNames.add(acceptedList.toString());
                            declinedNames.add(declinedList.toString());
                            tentativeNames.add(tentativeList.toString());
                            noResponseNames.add(noResponseList.toString());
                            // Stores the getId value of the appointment's item id, the same item
                            // id the release step keeps.
                            meetingIds.add(appointment.itemId.getId());
                            Log.d("attendee", "**************************************************");
                        }
                    }
                    catch(Exception e1)
                    {
                        // Statistics errors are only logged; the meeting stays in the text.
                        Log.d("nextnotappear: ", " 22994 " + e1);
                        e1.printStackTrace();
                    }
                }
            }
            // extraEventsCount and bufferEventsCount are numeric text; a non-number throws and
            // lands in the outer catch.
            int extraCount = Integer.parseInt(activity.extraEventsCount) + Integer.parseInt(activity.bufferEventsCount);
            // Example: a limit of 3 with 1 extra and 1 buffer gives a threshold of 5, so listing 3
            // meetings (3 < 5) sets the flag. The flag is only ever set to true here.
            if(displayedCount < Integer.parseInt(activity.noOfNextEventsDisplay) + extraCount)
                activity.fewerNextEventsThanLimit = true;
            Log.d("nextnotappear: ", " 22640 ");
            Log.d("nextnotappear: ", prefs.getString("nextMeetOrganizer", ""));
            Log.d("nextnotappear: ", prefs.getString("nextMeetSubject", ""));
            // Stores the listed count for the diagnostic dump.
            editor.putString("dumpFileCountValueNextMeet", String.valueOf(meetingCount));
            // When nothing was listed, nextMeetData is null, which removes the key, as putString
            // with null does in SharedPreferences.
            editor.putString("next_meet_data", nextMeetData);
            // commit writes synchronously on the background thread and includes the pending
            // changes made since the last apply.
            editor.commit();
            if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                editor.putString("expAt28150", "").apply();
        }
        catch(Exception e)
        {
            // Errors outside the per-appointment steps, such as a non-numeric extra count, mark
            // the activity as disconnected. Entries built so far remain in nextMeetData but are
            // not saved to next_meet_data.
            activity.updateConnectionStatus(Calendar.getInstance().getTime(), activity.getString(R.string.disconnected) + " Error: " + e.toString());
            Log.d("nextnotappear: ", " 22645 " + e);
            Log.d("abcdef", e.toString());
            if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                ErrorLogger.logExceptionToEditor(e, editor, "expAt28150");
        }
    }

    /**
     * Runs on the worker thread and does nothing unless user, password and URL are all non-empty;
     * then it analyzes activity.nextMeetings against the activity's date options. The returned
     * string is always empty; the results reach onPostExecute through fields.
     */
    @Override
    public final Object doInBackground(Object aobj[])
    {
        String as[] = (String[])aobj;
        StringBuilder stringbuilder = new StringBuilder();
        Log.d("Freeze testing : ", "Exchange next meetings Line 11662");
        if(!exchangeUser.equalsIgnoreCase("") && !exchangePassword.equalsIgnoreCase("") && !exchangeUrl.equalsIgnoreCase(""))
        {
            SharedPreferences sharedpreferences1 = activity.getSharedPreferences(MainActivity.settingsPrefsName, 0);
            SharedPreferences.Editor editor = sharedpreferences1.edit();
            Log.d("subsExpiryTol", "next meet background");
            try
            {
                ArrayList dateList = new ArrayList();
                // addDateOptions fills dateList in place. Its entries are compared as text with
                // the dd-MMM-yyyy start dates built during the analysis.
                activity.addDateOptions(dateList);
                analyzeNextMeetings(activity.nextMeetings, dateList);
                editor.apply();
                // A successful run resets the activity's consecutive error counter; each failure
                // below raises it by one.
                activity.consecutiveErrorCount = 0;
                if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                    editor.putString("expAt27410", "").apply();
            }
            catch(Exception e)
            {
                if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                    ErrorLogger.logExceptionToEditor(e, editor, "expAt27410");
                activity.consecutiveErrorCount++;
                Log.d("Freeze testing : ", "exception Line 11587 : " + e);
                editor.putString("dumpFileParseExceptionNextMeet", String.valueOf(e));
                Log.d("subsExpiryTol: ", "error : ".concat(String.valueOf(e)));
                editor.apply();
                // After a failure, a failure runnable carrying the exception is posted when the
                // device is connected. When not connected, one without the exception is posted,
                // but only if the stored app mode is offline.
                new ConnectivityChecker();
                if(ConnectivityChecker.isConnected(activity.hostActivity))
                    activity.runOnUiThread(new NextMeetingFailureRunnable(this, e));
                else
                if(sharedpreferences1.getString("modeOfAppFirebase", "online").equalsIgnoreCase("offline"))
                    activity.runOnUiThread(new NextMeetingFailureRunnable(this));
                // The last saved text and the stored count are used in place of the failed
                // analysis. A missing text becomes an empty string, which onPostExecute treats as
                // data, not as the no-meetings case.
                nextMeetData = sharedpreferences1.getString("next_meet_data", "");
                meetingCount = Integer.parseInt(sharedpreferences1.getString("count", "0"));
            }
        }
        return stringbuilder.toString();
    }

    /**
     * Runs on the UI thread after doInBackground. A non-null nextMeetData rebuilds activity.frame
     * as a heading plus one TextView per entry, up to the display limit; null clears the panel and
     * records the no-meetings state.
     */
    @Override
    public final void onPostExecute(Object obj)
    {
        String s = (String)obj;
        Log.d("Freeze testing : ", "Line 11624");
        super.onPostExecute(s);
        Log.d("subsExpiryTol", "next meet post");
        SharedPreferences sharedpreferences = activity.getSharedPreferences(MainActivity.settingsPrefsName, 0);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        Log.d("AppointmentsNext: ", "displayNextMeetingExchange : ");
        activity.nextMeetingsEnabled.equalsIgnoreCase("true");
        // The loading dialog is dismissed here only when meetingSubject was set from a non-null
        // subject; the list branch below dismisses it again regardless.
        if(meetingSubject != null)
        {
            try
            {
                Dialog dialog = activity.loadingDialog;
                if(dialog != null && dialog.isShowing())
                    activity.loadingDialog.dismiss();
                if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                    editor.putString("expAt28184", "").apply();
            }
            catch(Exception e)
            {
                if(Toggle.showErrorDialogs)
                    activity.runOnUiThread(new NextMeetingErrorRunnable(this, e, (byte)3));
                if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                    ErrorLogger.logExceptionToEditor(e, editor, "expAt28184");
            }
        }
        Log.d("subsExpiryTol: ", (new StringBuilder("next_meet_data : ")).append(nextMeetData).toString());
        if(nextMeetData != null)
        {
            Log.d("firebasevaluesadmin: ", (new StringBuilder("nextEventAnalyticsDate : 23979 : ")).append(sharedpreferences.getString("nextEventAnalyticsDate", "")).toString());
            // The next-events analytics event is sent only when matchesCalendarSetting rejects the
            // key; today's date is then stored under nextEventAnalyticsDate.
            if(!activity.matchesCalendarSetting("nextEventAnalyticsDate"))
            {
                activity.analyticsTracker.setUserProperty("Next_Event_Prop", "Next_Events");
                activity.analyticsTracker.logEvent("Next_Events", "Main activity");
                editor.putString("nextEventAnalyticsDate", MainActivity.getTodayDate()).apply();
            }
            Log.d("firebasevaluesadmin: ", (new StringBuilder("nextEventAnalyticsDate : 23980 : ")).append(sharedpreferences.getString("nextEventAnalyticsDate", "")).toString());
            Log.d("GBRN: ", "line 17884 ");
            try
            {
                Dialog dialog = activity.loadingDialog;
                if(dialog != null && dialog.isShowing())
                    activity.loadingDialog.dismiss();
            }
            catch(Exception exception) { }
            activity.getString(R.string.MainActivityMessage8);
            // Old views are removed before the heading and the entries are added again.
            activity.frame.removeAllViews();
            // The custom text, when set, replaces the default label as the panel heading; both get
            // the same size, color, typeface and margins.
            if(!"".equalsIgnoreCase(activity.nextEventsText))
            {
                // -2 is WRAP_CONTENT for both width and height, with 20 pixel margins above and
                // below the heading.
                ViewGroup.MarginLayoutParams layoutparams = new LinearLayout.LayoutParams(-2, -2);
                layoutparams.setMargins(0, 20, 0, 20);
                TextView textview = new TextView(activity);
                textview.setText(activity.nextEventsText);
                textview.setTextSize(activity.blinkRate.floatValue());
                textview.setTextColor(activity.displayMode);
                textview.setTypeface(activity.appFont, activity.logoSize);
                textview.setLayoutParams(layoutparams);
                activity.frame.addView(textview);
            } else
            {
                ViewGroup.MarginLayoutParams layoutparams = new LinearLayout.LayoutParams(-2, -2);
                layoutparams.setMargins(0, 20, 0, 20);
                TextView textview = new TextView(activity);
                textview.setText(activity.nextEventsLabel);
                textview.setTextSize(activity.blinkRate.floatValue());
                textview.setTextColor(activity.displayMode);
                textview.setTypeface(activity.appFont, activity.logoSize);
                textview.setLayoutParams(layoutparams);
                activity.frame.addView(textview);
            }
            // Entries are cut at each blank line "\n\n"; the date header lines use "\n \n" and
            // stay inside their entry.
            String entries[] = nextMeetData.split("\n\n");
            nextMeetData = "";
            // At most noOfNextEventsDisplay entries are shown, and nextMeetData is rebuilt from
            // those alone, each followed by "\n\n". For example, 5 entries with a limit of 3 keep
            // the first three.
            for(int i = 0; i < Integer.parseInt(activity.noOfNextEventsDisplay) && i <= entries.length - 1; i++)
            {
                nextMeetData = (new StringBuilder()).append(nextMeetData).append(entries[i]).append("\n\n").toString();
                ViewGroup.MarginLayoutParams layoutparams = new LinearLayout.LayoutParams(-2, -2);
                layoutparams.setMargins(0, 0, 0, 25);
                TextView textview = new TextView(activity);
                textview.setTextSize(activity.marginDp.floatValue());
                textview.setTextColor(activity.neDetailColor);
                textview.setTypeface(activity.typeface, activity.neDetailStyle);
                textview.setLayoutParams(layoutparams);
                // The value stored under "Save&Exit", handed to each entry's click listener along
                // with the entry index, the entry array, the preferences and this editor.
                String s1 = sharedpreferences.getString("Save&Exit", "");
                try
                {
                    textview.setOnClickListener(new NextMeetingClickListener(this, i, s1, entries, sharedpreferences, editor));
                    if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                        editor.putString("expAt28487", "").apply();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    if(Toggle.showErrorDialogs)
                        activity.runOnUiThread(new NextMeetingErrorRunnable(this, e, (byte)4));
                    if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                        ErrorLogger.logExceptionToEditor(e, editor, "expAt28487");
                }
                // An icon span with the accepted count is used when the statistics list has an
                // element at this index with a count above 0 and the activity allows attendee
                // info; otherwise the plain entry text is shown.
                if(i >= 0 && i < acceptedCounts.size() && Integer.parseInt((String)acceptedCounts.get(i)) > 0 && activity.canShowAttendeeInfo())
                    textview.setText(activity.buildIconTextSpan(activity.marginDp.floatValue(), activity.neDetailColor, entries[i], (String)acceptedCounts.get(i)));
                else
                    textview.setText(entries[i]);
                // Entries respond to clicks only when attendee info is on, or when the fetch flag
                // and the demo flag are both set.
                if(activity.attendeeInfoEnabled || activity.attendeeFetchFlag && activity.attendeeInfoDemo)
                {
                    Log.d("attendeeInfo", (new StringBuilder("31500 : attendeeInfoState: ")).append(activity.attendeeInfoEnabled).append(", demoSelected: ").append(activity.attendeeFetchFlag).append(", attendeeInfoStateDemo: ").append(activity.attendeeInfoDemo).toString());
                    textview.setClickable(true);
                } else
                {
                    textview.setClickable(false);
                    Log.d("attendeeInfo", "31509 : else block: ");
                }
                activity.frame.addView(textview);
                Log.d("parsingmessage", "25669 : ");
            }
            Log.d("subsExpiryTol: ", "next_meet_data : ");
            // The trimmed text also goes to nextEventsTextView.
            activity.nextEventsTextView.setText(nextMeetData);
            editor.putString("dumpFileNextMeetings", "There are some next meetings");
            editor.apply();
            // 33 is View.FOCUS_UP, so the scroll view returns to its top.
            activity.scrollView.fullScroll(33);
            if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                editor.putString("displayNextEvents", "true").apply();
        } else
        {
            // No meetings: the panel is emptied and the activity's busy-state preferences are
            // cleared.
            activity.frame.removeAllViews();
            activity.clearBusyStatePreferences();
            Log.d("GBRN: ", "line 17965 ");
            // Same analytics rule as above, under its own key.
            if(!activity.matchesCalendarSetting("noNextEventAnalyticsDate"))
            {
                activity.analyticsTracker.setUserProperty("Next_Event_Prop", "No_Next_Events");
                activity.analyticsTracker.logEvent("No_Next_Events", "Main activity");
                editor.putString("noNextEventAnalyticsDate", MainActivity.getTodayDate()).apply();
            }
            editor.putString("dumpFileNextMeetings", "There are no next meetings");
            editor.apply();
            // Both the label and the text view are emptied.
            activity.nextLabelText.setText(null);
            activity.nextEventsTextView.setText(null);
            if(prefs.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                editor.putString("exNoNextEvents", "true").apply();
        }
    }

    /**
     * Runs on the UI thread before doInBackground and sets the three account fields that
     * doInBackground checks.
     */
    @Override
    public final void onPreExecute()
    {
        super.onPreExecute();
        // Stored account settings; an absent value becomes "", which makes doInBackground skip the
        // analysis.
        exchangeUser = prefs.getString("ExchangeUser", "");
        exchangeUrl = prefs.getString("ExchangeUrl", "");
        exchangePassword = prefs.getString("ExchangePwd", "");
        // When Toggle.filterBypassed is set and the package1Purchased setting is "false" or
        // absent, the demo resources replace the stored settings, so the check below sees the demo
        // values.
        if(Toggle.filterBypassed && "false".equalsIgnoreCase(prefs.getString("package1Purchased", "false")))
        {
            exchangeUser = activity.getString(R.string.ConnExchangeUserDemo);
            exchangeUrl = activity.getString(R.string.ConnExchangeUrlDemo);
            exchangePassword = activity.getString(R.string.ConnExchangePsswdDemo);
        }
        Log.d("subsExpiryTol", "next meet pre");
        // Returns when all three values are empty, or when none of them equals its demo resource.
        // Execution continues only if at least one value matches a demo resource. The demo
        // settings are then replaced by ConnExchangeUrl, ConnExchangeUser2 and the stored
        // "newExchangeDemoPassword". A Microsoft 365 room (signed in) keeps them: its next meetings come from the
        // database, whatever Exchange account the settings still hold.
        if(activity.isSignedIn(prefs) || exchangeUser.isEmpty() && exchangePassword.isEmpty() && exchangeUrl.isEmpty() || !exchangeUser.equalsIgnoreCase(activity.getString(R.string.ConnExchangeUserDemo)) && !exchangePassword.equalsIgnoreCase(activity.getString(R.string.ConnExchangePsswdDemo)) && !exchangeUrl.equalsIgnoreCase(activity.getString(R.string.ConnExchangeUrlDemo)))
            return;
        Log.d("Freeze testing : ", "Line 11194");
        System.out.println("toggle logic : in New Config");
        // The final values are written together while holding the task's lock; doInBackground
        // reads them afterwards on its worker thread.
        synchronized(this)
        {
            exchangeUrl = activity.getString(R.string.ConnExchangeUrl);
            exchangeUser = activity.getString(R.string.ConnExchangeUser2);
            exchangePassword = prefs.getString("newExchangeDemoPassword", "");
        }
    }
}
