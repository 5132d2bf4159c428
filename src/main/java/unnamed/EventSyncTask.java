/*
 * Expands one recurring calendar event into its individual occurrences and appends one row per
 * occurrence that is still relevant to a set of parallel lists supplied by the caller. run()
 * parses the RRULE, collects EXDATE days to skip, and reads the event's start and end from DTSTART
 * and DTEND (or DURATION). It then walks each occurrence, builds display strings, applies three
 * configured offsets, and filters against the current date and time. The fifteen row lists are
 * appended together, so index i in each describes the same occurrence, while summaryLines grows
 * only for upcoming ones. Settings are read from controller.mainActivity, errors are stored
 * through the editor, and controller.currentIndex receives the running count of upcoming
 * occurrences added.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runnable that expands the occurrences of a recurring ICS event into the given lists.
 * Parses recurrence rule, exception dates, event details, attendees, and organizer info.
 */
public final class EventSyncTask implements Runnable {

    /**
     * Supplies the shared dateFormat and dateOnlyFormat parsers and the mainActivity settings, and
     * receives currentIndex when upcoming occurrences are counted.
     */
    public final ActivityPresenter controller;
    /**
     * The event whose properties are read by name. Every property lookup goes through it, so the
     * same event data feeds every occurrence.
     */
    public final CalendarComponent calendar;
    /**
     * Receives the text of any caught exception under the key "dumpFileICSException". Each failure
     * overwrites the previous value and is applied right away, so only the latest failure
     * survives.
     */
    public final SharedPreferences.Editor editor;
    /**
     * The lists from here to attendeeStatuses gain exactly one element per accepted occurrence,
     * which keeps them index-aligned. An empty string is used where a value is absent, and
     * non-empty optional values start with a newline.
     */
    public final ArrayList locations;
    public final ArrayList descriptions;
    public final ArrayList uids;
    public final ArrayList busyStatuses;
    /**
     * Gets the occurrence instant exactly as the rule produced it, formatted with
     * controller.dateFormat and with none of the offsets applied.
     */
    public final ArrayList displayDates;
    /**
     * Gets the occurrence day as "dd/MMM/yyyy" after the offsets are applied, so it can differ
     * from the day in displayDates when a shift crosses midnight.
     */
    public final ArrayList dayDates;
    /**
     * Only ever receives null. It exists to keep its indexes aligned with the other row lists.
     */
    public final ArrayList placeholders;
    /**
     * Holds "HH:mm - HH:mm" strings of the shifted start and end, with the end taken from the
     * event's own end time rather than one computed per occurrence.
     */
    public final ArrayList startEndTimes;
    /**
     * Holds the same range as startEndTimes in 12-hour form, for example "9:00 AM - 10:30 AM".
     */
    public final ArrayList startEndAmPm;
    /**
     * This list and endMillis hold epoch milliseconds as decimal strings rather than numbers.
     */
    public final ArrayList startMillis;
    public final ArrayList endMillis;
    public final ArrayList summaries;
    public final ArrayList organizers;
    public final ArrayList attendeeNames;
    public final ArrayList attendeeStatuses;
    /**
     * Appended only for occurrences that start after the current time, never for in-progress or
     * all-day rows. It is therefore shorter than the row lists and is not index-aligned with them.
     */
    public final ArrayList summaryLines;

    /**
     * Stores the references as given. The task appends into the caller's own lists, so the caller
     * sees the rows once run() returns.
     */
    public EventSyncTask(ActivityPresenter controller, CalendarComponent calendar, SharedPreferences.Editor editor, ArrayList locations, ArrayList descriptions, ArrayList uids, ArrayList busyStatuses, ArrayList displayDates, ArrayList dayDates, ArrayList placeholders, ArrayList startEndTimes, ArrayList startEndAmPm, ArrayList startMillis, ArrayList endMillis, ArrayList summaries, ArrayList organizers, ArrayList attendeeNames, ArrayList attendeeStatuses, ArrayList summaryLines) {
        this.controller = controller;
        this.calendar = calendar;
        this.editor = editor;
        this.locations = locations;
        this.descriptions = descriptions;
        this.uids = uids;
        this.busyStatuses = busyStatuses;
        this.displayDates = displayDates;
        this.dayDates = dayDates;
        this.placeholders = placeholders;
        this.startEndTimes = startEndTimes;
        this.startEndAmPm = startEndAmPm;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.summaries = summaries;
        this.organizers = organizers;
        this.attendeeNames = attendeeNames;
        this.attendeeStatuses = attendeeStatuses;
        this.summaryLines = summaryLines;
    }

    /**
     * Runs the full expansion once per call. It returns early when the upcoming-occurrence limit
     * is reached; otherwise it ends when the rule produces no more dates.
     */
    @Override
    public final void run() {
        // Locks on this instance, so two threads calling run() on the same task take turns.
        // Separate tasks sharing the same lists are not serialized by this lock.
        synchronized (this) {
            System.out.println("biweekly : Starting new thread ");

            Long eventStartMillis = 0L;
            Long eventEndMillis = 0L;
            String eventStartDateTime = null;
            Date eventStartDate = null;
            String eventStartTime = null;
            String eventEndTime = null;
            String eventStartAmPm = null;
            String eventEndAmPm = null;
            Date currentDate = null;
            String currentTime = null;
            String eventSummary = null;
            String eventUid = "";

            String eventBusyStatus = "";
            String attendeeNameList = "";
            String attendeeStatusList = "";
            String organizerList = "";
            // Counts occurrences accepted as upcoming, meaning later today or on a later day. It
            // is compared against noOfNextEventsDisplay to stop the expansion.
            int currentIndex = 0;
            // Holds the excluded days as "dd/MMM/yyyy" strings, the same format eventStartDateTime
            // has when it is compared against them later.
            ArrayList occurrenceDates = new ArrayList();

            RecurrenceRuleParser parser = new RecurrenceRuleParser();
            RuleParseSettings parseSettings = new RuleParseSettings((byte) 9);
            // Tells the parser which grammar version the rule text follows before it is used
            // below.
            parseSettings.version = ParserVersion.V2_0;

            // The event is expected to carry an RRULE. Its raw value text is parsed into an
            // iterable that produces each occurrence date in order.
            String rruleValue = calendar.getProperty("RRULE").getValue();
            RecurrenceIterable recurrenceIterable = parser.parse(rruleValue, new CaseInsensitiveMultiMap(), parseSettings);

            // Collect the excluded dates so matching occurrences can be skipped
            try {
                // Exclusions are kept at day granularity, so an EXDATE skips any occurrence on
                // that calendar day whatever its time. If one date fails to parse, the rest are
                // not read, but the days already added stay in the list.
                if (calendar.getProperty("EXDATE") != null) {
                    ExdateProperty exdateProperty = (ExdateProperty) calendar.getProperty("EXDATE");
                    if (exdateProperty != null) {
                        Iterator exdateIterator = exdateProperty.getDates().iterator();
                        while (exdateIterator.hasNext()) {
                            Object exdate = exdateIterator.next();
                            // Each excluded date's text is read with the same
                            // controller.dateFormat used for date-time DTSTART values.
                            Date startDateAndTime = controller.dateFormat.parse(exdate.toString());
                            String excludedDate = new SimpleDateFormat("dd/MMM/yyyy", new Locale(controller.mainActivity.countryCode)).format(startDateAndTime);
                            occurrenceDates.add(excludedDate);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure here only loses exclusions. Expansion continues with whatever days
                // were collected.
                Log.d("Freeze testing : ", "Line 22593" + e);
                e.printStackTrace();
                editor.putString("dumpFileICSException", String.valueOf(e));
                editor.apply();
            }

            TimeZone tz = null;

            try {
                // Picks the parser by value length. A value of at most 8 characters, the length of
                // an iCalendar DATE such as 20240105, goes through dateOnlyFormat; a longer
                // date-time value goes through dateFormat. DTEND is parsed with the same choice.
                if (calendar.getProperty("DTSTART").getValue().length() > 8) {
                    eventStartDate = controller.dateFormat.parse(calendar.getProperty("DTSTART").getValue());
                    controller.dateFormat.parse(calendar.getProperty("DTEND").getValue());
                    new SimpleDateFormat("dd-MMM-yyyy", new Locale(controller.mainActivity.countryCode)).format(controller.dateFormat.parse(calendar.getProperty("DTEND").getValue()));
                    // These end strings are provisional. Each occurrence recomputes them from
                    // dateEnd inside the loop.
                    eventEndTime = new SimpleDateFormat("HH:mm", new Locale(controller.mainActivity.countryCode)).format(controller.dateFormat.parse(calendar.getProperty("DTEND").getValue()));
                    eventEndAmPm = new SimpleDateFormat("h:mm a", new Locale(controller.mainActivity.countryCode)).format(controller.dateFormat.parse(calendar.getProperty("DTEND").getValue()));
                } else {
                    eventStartDate = controller.dateOnlyFormat.parse(calendar.getProperty("DTSTART").getValue());
                    controller.dateOnlyFormat.parse(calendar.getProperty("DTEND").getValue());
                    new SimpleDateFormat("dd-MMM-yyyy", new Locale(controller.mainActivity.countryCode)).format(controller.dateOnlyFormat.parse(calendar.getProperty("DTEND").getValue()));
                    eventEndTime = new SimpleDateFormat("HH:mm", new Locale(controller.mainActivity.countryCode)).format(controller.dateOnlyFormat.parse(calendar.getProperty("DTEND").getValue()));
                    eventEndAmPm = new SimpleDateFormat("h:mm a", new Locale(controller.mainActivity.countryCode)).format(controller.dateOnlyFormat.parse(calendar.getProperty("DTEND").getValue()));
                }
                // Uses the event's TZID when present, otherwise the device's default zone ID.
                // Java's TimeZone.getTimeZone returns GMT for an ID it does not recognise.
                tz = TimeZone.getTimeZone(calendar.getProperty("TZID") != null ? calendar.getProperty("TZID").getValue() : TimeZone.getDefault().getID());
            } catch (Exception e) {
                // If DTSTART or DTEND cannot be parsed, the error is recorded and iteration still
                // starts, with eventStartDate and tz holding whatever was assigned before the
                // failure.
                Log.d("Freeze testing : ", "Line 14952" + e);
                e.printStackTrace();
                editor.putString("dumpFileICSException", String.valueOf(e));
                editor.apply();
            }

            // Occurrences are generated starting from the event's first start, interpreted in tz.
            Iterator recurrenceIterator = recurrenceIterable.iterate(eventStartDate, tz);


            // UID and busy status do not change between occurrences, so they are read once here.
            // Both stay "" when the property is absent.
            if (calendar.getProperty("UID") != null) eventUid = calendar.getProperty("UID").getValue();
            if (calendar.getProperty("X-MICROSOFT-CDO-BUSYSTATUS") != null)
                eventBusyStatus = calendar.getProperty("X-MICROSOFT-CDO-BUSYSTATUS").getValue();

            // Each pass handles one occurrence. The loop ends when the rule runs out of dates or
            // when the upcoming limit triggers a return below.
            while (recurrenceIterator.hasNext()) {
                Date occurrenceDate = (Date) recurrenceIterator.next();
                Log.d("recurrr", "Line 22630" + String.valueOf(occurrenceDate.getTime()));
                Log.d("recurrr", "Line 22630" + occurrenceDate.toString());

                try {
                    // The instant is formatted with its time and then parsed with the date-only
                    // pattern. SimpleDateFormat.parse ignores the trailing time text, which yields
                    // midnight of the occurrence day in the default zone. For example,
                    // "05-Jan-2024 09:30:00" becomes 05-Jan-2024 00:00.
                    eventStartDateTime = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", new Locale(controller.mainActivity.countryCode)).format(occurrenceDate);
                    eventStartDate = new SimpleDateFormat("dd-MMM-yyyy", new Locale(controller.mainActivity.countryCode)).parse(eventStartDateTime);
                    // Reuses eventStartDateTime as the "dd/MMM/yyyy" day string, the form the
                    // exclusion list and dayDates use.
                    eventStartDateTime = new SimpleDateFormat("dd/MMM/yyyy", new Locale(controller.mainActivity.countryCode)).format(occurrenceDate);
                    eventStartTime = new SimpleDateFormat("HH:mm", new Locale(controller.mainActivity.countryCode)).format(occurrenceDate);
                    eventStartAmPm = new SimpleDateFormat("h:mm a", new Locale(controller.mainActivity.countryCode)).format(occurrenceDate);

                    // cal holds the occurrence instant so the offsets below can shift it, with
                    // eventStartMillis taken from it before any shift.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(occurrenceDate);
                    eventStartMillis = cal.getTimeInMillis();

                    // The end is always the event's own DTEND (without one, its DTSTART plus
                    // DURATION), not one derived per occurrence.
                    // eventEndMillis is therefore the same instant for every occurrence, while
                    // eventEndTime is only used as a time of day.
                    Date dateEnd = calendar.getProperty("DTEND") == null
                            ? new Date((calendar.getProperty("DTSTART").getValue().length() > 8 ? controller.dateFormat : controller.dateOnlyFormat)
                                    .parse(calendar.getProperty("DTSTART").getValue()).getTime()
                                    + ((DurationProperty) calendar.getProperty("DURATION")).getDuration().getSeconds() * 1000L)
                            : calendar.getProperty("DTSTART").getValue().length() > 8
                            ? controller.dateFormat.parse(calendar.getProperty("DTEND").getValue())
                            : controller.dateOnlyFormat.parse(calendar.getProperty("DTEND").getValue());

                    new SimpleDateFormat("dd/MMM/yyyy", new Locale(controller.mainActivity.countryCode)).format(dateEnd);
                    // The end strings and eventEndMillis come from the event's fixed end, not from
                    // this occurrence's date. Only the time of day of eventEndTime is used in the
                    // comparisons below.
                    eventEndTime = new SimpleDateFormat("HH:mm", new Locale(controller.mainActivity.countryCode)).format(dateEnd);
                    eventEndAmPm = new SimpleDateFormat("h:mm a", new Locale(controller.mainActivity.countryCode)).format(dateEnd);
                    eventEndMillis = dateEnd.getTime();
                    // endCal is kept separate from cal because the calendar offset moves only the
                    // start and the local offset moves only the end.
                    Calendar endCal = Calendar.getInstance();
                    endCal.setTime(dateEnd);

                    // Builds today at midnight the same way as the occurrence day. The trailing
                    // space in the format pattern is ignored when the string is parsed back with
                    // the shorter pattern. currentTime is the zero-padded "HH:mm" used for string
                    // comparisons.
                    String currentDateTime = new SimpleDateFormat("dd-MMM-yyyy ", new Locale(controller.mainActivity.countryCode)).format(new Date());
                    currentDate = new SimpleDateFormat("dd-MMM-yyyy", new Locale(controller.mainActivity.countryCode)).parse(currentDateTime);
                    currentTime = new SimpleDateFormat("HH:mm", new Locale(controller.mainActivity.countryCode)).format(new Date());

                    // Exclusion is checked against the unshifted occurrence day, before any offset
                    // moves it. An excluded occurrence adds nothing and does not count toward the
                    // limit.
                    if (occurrenceDates.size() > 0 && occurrenceDates.contains(eventStartDateTime)) continue;

                    // Shift start and end by the time zone offset
                    if (!controller.mainActivity.timeZoneOffset.equalsIgnoreCase("+00:00")) {
                        // Offsets are expected in the form "+HH:MM" or "-HH:MM": characters 1-2
                        // give the hours and 4-5 give the minutes. A value with neither sign
                        // leaves the start and end unchanged.
                        if (controller.mainActivity.timeZoneOffset.contains("-")) {
                            // Worked example: "-05:30" gives -(5*60 + 30) = -330 minutes, which
                            // moves an occurrence at 14:00 back to 08:30.
                            int offsetMinutes = -(Integer.parseInt(controller.mainActivity.timeZoneOffset.substring(1, 3)) * 60 + Integer.parseInt(controller.mainActivity.timeZoneOffset.substring(4, 6)));
                            cal.add(Calendar.MINUTE, offsetMinutes);
                            // Zeroes the seconds so the shifted times fall on a whole minute;
                            // milliseconds are left as they are.
                            cal.set(Calendar.SECOND, 0);
                            // The day is recomputed from the shifted instant, so a shift across
                            // midnight changes it. For example, 23:00 shifted by +02:00 becomes
                            // 01:00 on the next day, and that next day is what the date filter
                            // below sees.
                            eventStartDate = new SimpleDateFormat("dd-MMM-yyyy", new Locale(controller.mainActivity.countryCode)).parse(new SimpleDateFormat("dd-MMM-yyyy", new Locale(controller.mainActivity.countryCode)).format(cal.getTime()));
                            eventStartDateTime = new SimpleDateFormat("dd/MMM/yyyy", new Locale(controller.mainActivity.countryCode)).format(cal.getTime());
                            eventStartTime = new SimpleDateFormat("HH:mm", new Locale(controller.mainActivity.countryCode)).format(cal.getTime());
                            eventStartAmPm = new SimpleDateFormat("h:mm a", new Locale(controller.mainActivity.countryCode)).format(cal.getTime());
                            eventStartMillis = cal.getTimeInMillis();
                            // The end moves by the same amount as the start, which keeps the
                            // event's length unchanged under this offset.
                            endCal.add(Calendar.MINUTE, offsetMinutes);
                            endCal.set(Calendar.SECOND, 0);
                            Date endTime = endCal.getTime();
                            new SimpleDateFormat("dd/MMM/yyyy", new Locale(controller.mainActivity.countryCode)).format(endTime);
                            eventEndTime = new SimpleDateFormat("HH:mm", new Locale(controller.mainActivity.countryCode)).format(endTime);
                            eventEndAmPm = new SimpleDateFormat("h:mm a", new Locale(controller.mainActivity.countryCode)).format(endTime);
                            eventEndMillis = endCal.getTimeInMillis();
                        } else if (controller.mainActivity.timeZoneOffset.contains("+")) {
                            // The same conversion with a positive sign. For example, "+05:30" adds
                            // 330 minutes to both start and end.
                            int offsetMinutes = Integer.parseInt(controller.mainActivity.timeZoneOffset.substring(1, 3)) * 60 + Integer.parseInt(controller.mainActivity.timeZoneOffset.substring(4, 6));
                            cal.add(Calendar.MINUTE, offsetMinutes);
                            cal.set(Calendar.SECOND, 0);
                            eventStartDate = new SimpleDateFormat("dd-MMM-yyyy", new Locale(controller.mainActivity.countryCode)).parse(new SimpleDateFormat("dd-MMM-yyyy", new Locale(controller.mainActivity.countryCode)).format(cal.getTime()));
                            eventStartDateTime = new SimpleDateFormat("dd/MMM/yyyy", new Locale(controller.mainActivity.countryCode)).format(cal.getTime());
                            eventStartTime = new SimpleDateFormat("HH:mm", new Locale(controller.mainActivity.countryCode)).format(cal.getTime());
                            eventStartAmPm = new SimpleDateFormat("h:mm a", new Locale(controller.mainActivity.countryCode)).format(cal.getTime());
                            eventStartMillis = cal.getTimeInMillis();
                            endCal.add(Calendar.MINUTE, offsetMinutes);
                            endCal.set(Calendar.SECOND, 0);
                            Date endTime = endCal.getTime();
                            new SimpleDateFormat("dd/MMM/yyyy", new Locale(controller.mainActivity.countryCode)).format(endTime);
                            eventEndTime = new SimpleDateFormat("HH:mm", new Locale(controller.mainActivity.countryCode)).format(endTime);
                            eventEndAmPm = new SimpleDateFormat("h:mm a", new Locale(controller.mainActivity.countryCode)).format(endTime);
                            eventEndMillis = endCal.getTimeInMillis();
                        }
                    }

                    // Shift the start by the calendar offset
                    if (!controller.mainActivity.calendarOffset.equalsIgnoreCase("+00:00")) {
                        // The calendar offset adds to any time-zone shift already applied to cal,
                        // and it moves only the start. For example, with timeZoneOffset "+01:00"
                        // and calendarOffset "+00:30", the start moves 90 minutes and the end
                        // moves 60.
                        if (controller.mainActivity.calendarOffset.contains("-")) {
                            int offsetMinutes = -(Integer.parseInt(controller.mainActivity.calendarOffset.substring(1, 3)) * 60 + Integer.parseInt(controller.mainActivity.calendarOffset.substring(4, 6)));
                            cal.add(Calendar.MINUTE, offsetMinutes);
                            cal.set(Calendar.SECOND, 0);
                            eventStartDate = new SimpleDateFormat("dd-MMM-yyyy", new Locale(controller.mainActivity.countryCode)).parse(new SimpleDateFormat("dd-MMM-yyyy", new Locale(controller.mainActivity.countryCode)).format(cal.getTime()));
                            eventStartDateTime = new SimpleDateFormat("dd/MMM/yyyy", new Locale(controller.mainActivity.countryCode)).format(cal.getTime());
                            eventStartTime = new SimpleDateFormat("HH:mm", new Locale(controller.mainActivity.countryCode)).format(cal.getTime());
                            eventStartAmPm = new SimpleDateFormat("h:mm a", new Locale(controller.mainActivity.countryCode)).format(cal.getTime());
                            eventStartMillis = cal.getTimeInMillis();
                        } else if (controller.mainActivity.calendarOffset.contains("+")) {
                            // A positive calendar offset uses the same hour and minute arithmetic,
                            // still on the start only.
                            cal.add(Calendar.MINUTE, Integer.parseInt(controller.mainActivity.calendarOffset.substring(1, 3)) * 60 + Integer.parseInt(controller.mainActivity.calendarOffset.substring(4, 6)));
                            cal.set(Calendar.SECOND, 0);
                            eventStartDate = new SimpleDateFormat("dd-MMM-yyyy", new Locale(controller.mainActivity.countryCode)).parse(new SimpleDateFormat("dd-MMM-yyyy", new Locale(controller.mainActivity.countryCode)).format(cal.getTime()));
                            eventStartDateTime = new SimpleDateFormat("dd/MMM/yyyy", new Locale(controller.mainActivity.countryCode)).format(cal.getTime());
                            eventStartTime = new SimpleDateFormat("HH:mm", new Locale(controller.mainActivity.countryCode)).format(cal.getTime());
                            eventStartAmPm = new SimpleDateFormat("h:mm a", new Locale(controller.mainActivity.countryCode)).format(cal.getTime());
                            eventStartMillis = cal.getTimeInMillis();
                        }
                    }

                    // Shift the end by the local offset
                    if (!controller.mainActivity.localOffset.equalsIgnoreCase("+00:00")) {
                        // The local offset adds to the time-zone shift already in endCal and moves
                        // only the end. Continuing the example above, a localOffset of "-00:15"
                        // leaves the end 45 minutes later than the original.
                        if (controller.mainActivity.localOffset.contains("-")) {
                            endCal.add(Calendar.MINUTE, -(Integer.parseInt(controller.mainActivity.localOffset.substring(1, 3)) * 60 + Integer.parseInt(controller.mainActivity.localOffset.substring(4, 6))));
                            endCal.set(Calendar.SECOND, 0);
                            Date endTime = endCal.getTime();
                            new SimpleDateFormat("dd/MMM/yyyy", new Locale(controller.mainActivity.countryCode)).format(endTime);
                            eventEndTime = new SimpleDateFormat("HH:mm", new Locale(controller.mainActivity.countryCode)).format(endTime);
                            eventEndAmPm = new SimpleDateFormat("h:mm a", new Locale(controller.mainActivity.countryCode)).format(endTime);
                            eventEndMillis = endCal.getTimeInMillis();
                        } else if (controller.mainActivity.localOffset.contains("+")) {
                            endCal.add(Calendar.MINUTE, Integer.parseInt(controller.mainActivity.localOffset.substring(1, 3)) * 60 + Integer.parseInt(controller.mainActivity.localOffset.substring(4, 6)));
                            endCal.set(Calendar.SECOND, 0);
                            Date endTime = endCal.getTime();
                            new SimpleDateFormat("dd/MMM/yyyy", new Locale(controller.mainActivity.countryCode)).format(endTime);
                            eventEndTime = new SimpleDateFormat("HH:mm", new Locale(controller.mainActivity.countryCode)).format(endTime);
                            eventEndAmPm = new SimpleDateFormat("h:mm a", new Locale(controller.mainActivity.countryCode)).format(endTime);
                            eventEndMillis = endCal.getTimeInMillis();
                        }
                    }
                } catch (ParseException e) {
                    // When a parse fails, values assigned earlier in this pass or in the previous
                    // occurrence remain, and the filtering below still runs with them.
                    Log.d("Freeze testing : ", "Line 15167" + e);
                    e.printStackTrace();
                    editor.putString("dumpFileICSException", String.valueOf(e));
                    editor.apply();
                }

                // Both sides are midnight values, so this keeps occurrences whose shifted day is
                // today or later. Occurrences on earlier days add nothing and do not count toward
                // the limit.
                if (eventStartDate.compareTo(currentDate) >= 0) {
                    System.out.println("biweekly date check true : ");
                    // When displayDefaultSubState is "true", every row shows defaultSubject
                    // instead of the event's SUMMARY. A missing or empty SUMMARY also falls back
                    // to it.
                    if (controller.mainActivity.displayDefaultSubState.equalsIgnoreCase("true")) {
                        eventSummary = controller.mainActivity.defaultSubject;
                    } else if (calendar.getProperty("SUMMARY") == null) {
                        eventSummary = controller.mainActivity.defaultSubject;
                    } else {
                        eventSummary = calendar.getProperty("SUMMARY").getValue();
                        if (eventSummary.equalsIgnoreCase("")) {
                            eventSummary = controller.mainActivity.defaultSubject;
                        } else {
                            // Invitation-style titles are cut at the first " @ ". For example,
                            // "Invitation: Sync @ Fri 10am" becomes "Invitation: Sync". Both the
                            // capitalised and lower-case spelling qualify, but only when " @ " is
                            // also present.
                            if (eventSummary.contains("invitation") && eventSummary.contains(" @ ")
                                    || eventSummary.contains("Invitation") && eventSummary.contains(" @ ")) {
                                eventSummary = eventSummary.substring(0, eventSummary.indexOf(" @ "));
                            }
                            if (controller.mainActivity.accessToken.equalsIgnoreCase("true")) {
                                eventSummary = eventSummary.replaceAll("([^.@\\s]+)(\\.[^.@\\s]+)*@([^.@\\s]+\\.)+([^.@\\s]+)", "");
                                if (eventSummary.startsWith(" ")) {
                                    eventSummary = eventSummary.substring(1);
                                }
                            }
                            // A title longer than 65 characters keeps its first 64 and gains
                            // "...", giving 67 characters. A title of exactly 65 is kept whole.
                            if (eventSummary.length() > 65) {
                                eventSummary = eventSummary.substring(0, 64) + "...";
                            }
                        }
                    }
                    // People information is gathered when the attendees display is on or when
                    // either attendee-info flag is set. Otherwise all three people strings are
                    // cleared below.
                    if (controller.mainActivity.attendeesState.equalsIgnoreCase("true")
                            || controller.mainActivity.attendeeInfoEnabled || controller.mainActivity.attendeeInfoForced) {
                        // The organizer's common name starts organizerList only when
                        // attendeesState is "true". Each name added to the string is preceded by a
                        // newline.
                        if (calendar.getProperty("ORGANIZER") != null && calendar.getProperty("ORGANIZER").getParameter("CN") != null
                                && controller.mainActivity.attendeesState.equalsIgnoreCase("true")) {
                            organizerList = "\n" + calendar.getProperty("ORGANIZER").getParameter("CN").getValue();
                        } else {
                            organizerList = "";
                        }
                        // With ATTENDEE properties present, each one that has a CN is visited. Its
                        // name joins organizerList when attendeesState is "true". Name and
                        // PARTSTAT join the two attendee lists together only when a status exists,
                        // so those two strings keep matching line counts. Attendees without a CN
                        // are skipped entirely.
                        if (calendar.getProperty("ATTENDEE") != null) {
                            attendeeStatusList = "";
                            attendeeNameList = "";
                            for (int i2 = 0; i2 < calendar.getProperties("ATTENDEE").size(); i2++) {
                                IndexedProperty attendee = (IndexedProperty) calendar.getProperties("ATTENDEE").get(i2);
                                if (attendee.getParameter("CN") != null) {
                                    if (controller.mainActivity.attendeesState.equalsIgnoreCase("true")) {
                                        organizerList = organizerList + "\n" + attendee.getParameter("CN").getValue();
                                    }
                                    if ((controller.mainActivity.attendeeInfoEnabled || controller.mainActivity.attendeeInfoForced)
                                            && attendee.getParameter("PARTSTAT") != null) {
                                        attendeeNameList = attendeeNameList + "\n" + attendee.getParameter("CN").getValue();
                                        attendeeStatusList = attendeeStatusList + "\n" + attendee.getParameter("PARTSTAT").getValue();
                                    }
                                }
                            }
                        } else {
                            // Without ATTENDEE properties, the fallback is to scan the
                            // DESCRIPTION's "Who" section, up to a "\nGoing" line, for email
                            // addresses. These are appended to organizerList even when
                            // attendeesState is off, while the name and status strings are
                            // cleared.
                            if (calendar.getProperty("DESCRIPTION") != null) {
                                String description = calendar.getProperty("DESCRIPTION").getValue();
                                Log.d("attendee name", String.valueOf(description));
                                if (description.contains("Who")) {
                                    int whoIndex = description.indexOf("Who");
                                    int goingIndex = description.indexOf("\nGoing");
                                    // Without a "Going" line after it, the section runs to the end of the description
                                    String attendeeSection = description.substring(whoIndex, goingIndex >= whoIndex ? goingIndex : description.length());
                                    Matcher matcher = Pattern.compile("[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+").matcher(attendeeSection);
                                    while (matcher.find()) {
                                        organizerList = organizerList + "\n" + matcher.group();
                                        Log.d("attendee list", matcher.group());
                                        System.out.println(matcher.group());
                                    }
                                }
                            }
                            attendeeStatusList = "";
                            attendeeNameList = "";
                        }
                    } else {
                        // With every people option off, the strings are cleared so values from an
                        // earlier occurrence do not carry into this row.
                        attendeeStatusList = "";
                        organizerList = "";
                        attendeeNameList = "";
                    }
                    // When organizerOnlyFlag is "true" and the organizer has a CN, organizerList
                    // is replaced by just that name. This drops any attendees gathered above and
                    // applies even when the attendee options are off.
                    if (controller.mainActivity.organizerOnlyFlag.equalsIgnoreCase("true") && calendar.getProperty("ORGANIZER") != null && calendar.getProperty("ORGANIZER").getParameter("CN") != null) {
                        organizerList = "\n" + calendar.getProperty("ORGANIZER").getParameter("CN").getValue();
                    }

                    // For today's occurrences, the three checks below are independent ifs rather
                    // than an else chain, so one occurrence can be appended by more than one of
                    // them.
                    if (eventStartDate.equals(currentDate)) {
                        // This is the in-progress case. Zero-padded "HH:mm" strings compare in
                        // time order, so with the current time at 10:15, a start of 09:00 and an
                        // end of 11:00 are accepted. In-progress rows do not count toward the
                        // upcoming limit.
                        if (currentTime.compareTo(eventStartTime) >= 0 && eventEndTime.compareTo(currentTime) >= 0) {
                            // A non-empty LOCATION is stored newline-prefixed and also passed to
                            // recordLocation; otherwise "" keeps the lists aligned.
                            if (calendar.getProperty("LOCATION") != null && !calendar.getProperty("LOCATION").getValue().equalsIgnoreCase("")) {
                                if (!calendar.getProperty("LOCATION").getValue().equalsIgnoreCase("")) {
                                    locations.add("\n" + calendar.getProperty("LOCATION").getValue());
                                    controller.mainActivity.recordLocation(calendar.getProperty("LOCATION").getValue());
                                } else {
                                    locations.add("");
                                }
                            } else {
                                locations.add("");
                            }
                            // The description is shown only when showDescriptionFromEvents is
                            // "true" and the text is neither empty nor a lone newline.
                            if (calendar.getProperty("DESCRIPTION") != null && controller.mainActivity.showDescriptionFromEvents.equalsIgnoreCase("true")) {
                                if (!calendar.getProperty("DESCRIPTION").getValue().equalsIgnoreCase("\n") && !calendar.getProperty("DESCRIPTION").getValue().equalsIgnoreCase("")) {
                                    descriptions.add("\n" + calendar.getProperty("DESCRIPTION").getValue());
                                } else {
                                    descriptions.add("");
                                }
                            } else {
                                descriptions.add("");
                            }
                            // From here on, every row list receives exactly one value, in the same
                            // order as in the other two append blocks.
                            uids.add(eventUid);

                            busyStatuses.add(eventBusyStatus);
                            // Uses the raw occurrence instant, while dayDates, the time strings
                            // and the millis reflect the offset shifts.
                            displayDates.add(controller.dateFormat.format(occurrenceDate));
                            dayDates.add(eventStartDateTime);
                            // Adds null so this list's indexes stay aligned with the others.
                            placeholders.add(null);
                            startEndTimes.add(eventStartTime + " - " + eventEndTime);
                            startEndAmPm.add(eventStartAmPm + " - " + eventEndAmPm);
                            startMillis.add(String.valueOf(eventStartMillis));
                            endMillis.add(String.valueOf(eventEndMillis));
                            summaries.add(eventSummary);
                            organizers.add(organizerList);
                            attendeeNames.add(attendeeNameList);
                            attendeeStatuses.add(attendeeStatusList);
                            System.out.println("biweekly current time check true : ");
                        }
                        // Treated as all-day: when both the shifted start and the end read
                        // "00:00", the occurrence is added whatever the current time.
                        if (eventStartTime.equalsIgnoreCase("00:00") && eventEndTime.equalsIgnoreCase("00:00")) {
                            if (calendar.getProperty("LOCATION") != null && !calendar.getProperty("LOCATION").getValue().equalsIgnoreCase("")) {
                                if (!calendar.getProperty("LOCATION").getValue().equalsIgnoreCase("")) {
                                    locations.add("\n" + calendar.getProperty("LOCATION").getValue());
                                    controller.mainActivity.recordLocation(calendar.getProperty("LOCATION").getValue());
                                } else {
                                    locations.add("");
                                }
                            } else {
                                locations.add("");
                            }
                            if (calendar.getProperty("DESCRIPTION") != null && controller.mainActivity.showDescriptionFromEvents.equalsIgnoreCase("true")) {
                                if (!calendar.getProperty("DESCRIPTION").getValue().equalsIgnoreCase("\n") && !calendar.getProperty("DESCRIPTION").getValue().equalsIgnoreCase("")) {
                                    descriptions.add("\n" + calendar.getProperty("DESCRIPTION").getValue());
                                } else {
                                    descriptions.add("");
                                }
                            } else {
                                descriptions.add("");
                            }
                            uids.add(eventUid);

                            busyStatuses.add(eventBusyStatus);
                            displayDates.add(controller.dateFormat.format(occurrenceDate));
                            dayDates.add(eventStartDateTime);
                            placeholders.add(null);
                            startEndTimes.add(eventStartTime + " - " + eventEndTime);
                            startEndAmPm.add(eventStartAmPm + " - " + eventEndAmPm);
                            startMillis.add(String.valueOf(eventStartMillis));
                            endMillis.add(String.valueOf(eventEndMillis));
                            summaries.add(eventSummary);
                            organizers.add(organizerList);
                            attendeeNames.add(attendeeNameList);
                            attendeeStatuses.add(attendeeStatusList);
                            System.out.println("biweekly current time check true : ");
                        }
                        // This is the later-today case. An occurrence starting after the current
                        // minute counts as upcoming and is limited by noOfNextEventsDisplay.
                        if (eventStartTime.compareTo(currentTime) > 0) {
                            System.out.println("biweekly future time check true : ");
                            // Reaching the configured count ends the whole run, not just this
                            // occurrence, after storing the count. For example, with a limit of 3,
                            // the fourth upcoming occurrence triggers the return with currentIndex
                            // 3.
                            if (Integer.parseInt(controller.mainActivity.noOfNextEventsDisplay) == currentIndex) {
                                controller.currentIndex = currentIndex;
                                return;
                            }
                            // The controller's count is updated before the row is appended, so it
                            // already includes this occurrence.
                            controller.currentIndex = ++currentIndex;
                            if (currentIndex <= Integer.parseInt(controller.mainActivity.noOfNextEventsDisplay)) {
                                if (calendar.getProperty("LOCATION") != null && !calendar.getProperty("LOCATION").getValue().equalsIgnoreCase("")) {
                                    locations.add("\n" + calendar.getProperty("LOCATION").getValue());
                                    controller.mainActivity.recordLocation(calendar.getProperty("LOCATION").getValue());
                                } else {
                                    locations.add("");
                                }
                                if (calendar.getProperty("DESCRIPTION") != null && controller.mainActivity.showDescriptionFromEvents.equalsIgnoreCase("true")) {
                                    if (!calendar.getProperty("DESCRIPTION").getValue().equalsIgnoreCase("\n") && !calendar.getProperty("DESCRIPTION").getValue().equalsIgnoreCase("")) {
                                        descriptions.add("\n" + calendar.getProperty("DESCRIPTION").getValue());
                                    } else {
                                        descriptions.add("");
                                    }
                                } else {
                                    descriptions.add("");
                                }
                                uids.add(eventUid);

                                busyStatuses.add(eventBusyStatus);
                                displayDates.add(controller.dateFormat.format(occurrenceDate));
                                dayDates.add(eventStartDateTime);
                                placeholders.add(null);
                                startEndTimes.add(eventStartTime + " - " + eventEndTime);
                                startEndAmPm.add(eventStartAmPm + " - " + eventEndAmPm);
                                startMillis.add(String.valueOf(eventStartMillis));
                                endMillis.add(String.valueOf(eventEndMillis));
                                summaries.add(eventSummary);
                                organizers.add(organizerList);
                                attendeeNames.add(attendeeNameList);
                                attendeeStatuses.add(attendeeStatusList);
                                // The date and time are joined without a separator. For example,
                                // "05/Jan/2024" and "09:30" with summary "Standup" give
                                // "05/Jan/202409:30(Standup)". Month abbreviations follow the
                                // countryCode locale.
                                summaryLines.add(eventStartDateTime + eventStartTime + "(" + eventSummary + ")");
                            }
                        }
                    } else if (eventStartDate.after(currentDate)) {
                        // Occurrences on later days are always upcoming, with no time-of-day
                        // check, and share the same counter and limit as the later-today case.
                        System.out.println("biweekly after date check true : ");
                        // The same stop rule as for later-today occurrences: once the count equals
                        // the limit, the count is stored and run() returns.
                        if (Integer.parseInt(controller.mainActivity.noOfNextEventsDisplay) == currentIndex) {
                            controller.currentIndex = currentIndex;
                            return;
                        }
                        controller.currentIndex = ++currentIndex;
                        if (currentIndex <= Integer.parseInt(controller.mainActivity.noOfNextEventsDisplay)) {
                            if (calendar.getProperty("LOCATION") != null && !calendar.getProperty("LOCATION").getValue().equalsIgnoreCase("")) {
                                locations.add("\n" + calendar.getProperty("LOCATION").getValue());
                                controller.mainActivity.recordLocation(calendar.getProperty("LOCATION").getValue());
                            } else {
                                locations.add("");
                            }
                            if (calendar.getProperty("DESCRIPTION") != null && controller.mainActivity.showDescriptionFromEvents.equalsIgnoreCase("true")) {
                                if (!calendar.getProperty("DESCRIPTION").getValue().equalsIgnoreCase("\n") && !calendar.getProperty("DESCRIPTION").getValue().equalsIgnoreCase("")) {
                                    descriptions.add("\n" + calendar.getProperty("DESCRIPTION").getValue());
                                } else {
                                    descriptions.add("");
                                }
                            } else {
                                descriptions.add("");
                            }
                            uids.add(eventUid);

                            busyStatuses.add(eventBusyStatus);
                            displayDates.add(controller.dateFormat.format(occurrenceDate));
                            dayDates.add(eventStartDateTime);
                            placeholders.add(null);
                            startEndTimes.add(eventStartTime + " - " + eventEndTime);
                            startEndAmPm.add(eventStartAmPm + " - " + eventEndAmPm);
                            startMillis.add(String.valueOf(eventStartMillis));
                            endMillis.add(String.valueOf(eventEndMillis));
                            summaries.add(eventSummary);
                            organizers.add(organizerList);
                            attendeeNames.add(attendeeNameList);
                            attendeeStatuses.add(attendeeStatusList);
                            summaryLines.add(eventStartDateTime + eventStartTime + "(" + eventSummary + ")");
                        }
                    }
                }
            }
        }
    }
}
