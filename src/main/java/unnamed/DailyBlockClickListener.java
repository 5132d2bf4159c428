/*
 * Reacts to a tap on one of three daily-block buttons. The tapped block's start and end times are
 * read from the activity as "HH:mm" strings, and the block length in minutes is derived from them.
 * A label of prefix, today's date and the block's start time is written, in the activity's chosen
 * date and clock styles. The duration and block name are then saved through a preferences editor
 * shared with other code. The byte mode picks the block. Every branch runs the same steps and
 * differs only in which start/end pair it reads and the name it saves.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// Highlights the selected daily block button and stores the block's duration and start time.
public final class DailyBlockClickListener implements View.OnClickListener {

    // which daily block this listener selects (morning, afternoon or full day)
    public final byte mode;
    /**
     * Every setting is read from the activity on each tap, so changes made there apply from the
     * next tap: countryCode, the morning, afternoon and fullDay start and end strings,
     * monthDayLabel, use24HourFormat and searchFromPrefix.
     */
    public final MainActivity activity;
    /**
     * This button is the one highlighted as selected. The secondary and tertiary buttons are
     * restyled with the white background whenever this listener fires.
     */
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    /**
     * Receives text of the form prefix, a space, the date, a space and the start time.
     */
    public final TextView timeLabel;
    /**
     * Each successful branch puts the same two keys and calls apply at the end. When an exception
     * is caught, nothing is put, so the previous selection stays in preferences.
     */
    public final SharedPreferences.Editor prefsEditor;

    /**
     * Nothing is checked here. Any byte is accepted, and onClick sends unlisted values to the
     * full-day branch.
     */
    public DailyBlockClickListener(MainActivity activity, Button primaryButton, Button secondaryButton, Button tertiaryButton, TextView timeLabel, SharedPreferences.Editor prefsEditor, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.timeLabel = timeLabel;
        this.prefsEditor = prefsEditor;
    }

    /**
     * Carries out the afternoon selection for mode 4 by the same steps as mode 1. The view
     * argument is not read.
     */
    private final void selectAfternoon(View view) {
        final SharedPreferences.Editor prefsEditor = this.prefsEditor;
        final MainActivity activity = this.activity;
        final Button primaryButton = this.primaryButton;
        // Styling runs before the try block, so the buttons change highlight even when the times
        // below fail to parse and nothing is saved.
        primaryButton.setTextColor(0xffffffff);
        primaryButton.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
        ErrorLogger2.styleButton(R.drawable.rounded_corner_white_backgrnd, secondaryButton, "#2e7971");
        ErrorLogger2.styleButton(R.drawable.rounded_corner_white_backgrnd, tertiaryButton, "#2e7971");
        try {
            // countryCode is passed as the Locale's language argument, which decides month names
            // and the AM/PM markers used below.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode));
            Date startTime = sdf.parse(activity.afternoonStart);
            Date endTime = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).parse(activity.afternoonEnd);
            // Both times are parsed on the same base day, so only the clock difference remains.
            long difference = endTime.getTime() - startTime.getTime();
            // Milliseconds are turned into whole minutes. For example, 13:00 to 17:30 gives
            // 16,200,000 ms, and dividing by 60,000 gives 270. An end earlier than the start
            // yields a negative count.
            Long duration = difference / (60 * 1000);
            Log.d("dailyBlocks: ", "afternoon duration: " + duration);
            // get current date
            Calendar currentDate = Calendar.getInstance();
            // date formatters
            SimpleDateFormat dateRequiredFormat = new SimpleDateFormat("MMM-dd-yyyy", new Locale(activity.countryCode));
            SimpleDateFormat dateRequiredFormat2 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode));
            // time formatters
            SimpleDateFormat meetingTimeFormat = new SimpleDateFormat("h:mm a", new Locale(activity.countryCode));
            SimpleDateFormat meetingTimeFormat24 = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode));
            // The fixed offsets assume two-digit hours and minutes. For example, "08:30" gives 8
            // and 30, but "8:30" gives "8:" at offset 0 to 2, and parseInt throws. The catch below
            // then logs the error, and no preferences are written.
            int afternoonStartHour = Integer.parseInt(activity.afternoonStart.substring(0, 2));
            int afternoonStartMin = Integer.parseInt(activity.afternoonStart.substring(3, 5));
            // HOUR_OF_DAY takes the 0–23 hour, so "14:00" sets 2 PM on today's date.
            currentDate.set(Calendar.HOUR_OF_DAY, afternoonStartHour);
            currentDate.set(Calendar.MINUTE, afternoonStartMin);
            // Seconds are cleared, and milliseconds are left as they were. Neither appears in the
            // formats used, so the label shows the exact block start.
            currentDate.set(Calendar.SECOND, 0);
            String monthLabel = activity.monthDayLabel;
            String monthDayStr = "";
            // Only the label "Month day", in any letter case, selects the month-first
            // "MMM-dd-yyyy" form. Any other value selects the day-first "dd-MMM-yyyy" form.
            if (monthLabel.equalsIgnoreCase("Month day")) {
                monthDayStr = dateRequiredFormat.format(currentDate.getTime());
            } else {
                monthDayStr = dateRequiredFormat2.format(currentDate.getTime());
            }
            String time_result = "";
            // When 24-hour mode is off, "h:mm a" writes 14:30 as 2:30 with the locale's PM marker.
            // When it is on, "HH:mm" writes 14:30.
            if (!activity.use24HourFormat) {
                time_result = meetingTimeFormat.format(currentDate.getTime());
            } else {
                time_result = meetingTimeFormat24.format(currentDate.getTime());
            }
            String searchForOtherTimesPrefix = activity.searchFromPrefix;
            // For example, prefix "From", the month-first date and a 12-hour time build "From
            // <MMM-dd-yyyy> 2:30 PM", with single spaces between the three parts.
            timeLabel.setText(searchForOtherTimesPrefix + " " + monthDayStr + " " + time_result);
            // The minute count is stored as a decimal string, for example "270", not as a long
            // preference.
            prefsEditor.putString("bookRoomOtherTimeDuration", String.valueOf(duration));
            prefsEditor.putString("selectedDailyBlockStr", "afternoon");
            prefsEditor.apply();
        } catch (Exception exp) {
            RoomScheduleHelpers.logExceptionWithTag(exp, "exp: ", exp, "dailyBlocks: ");
        }
    }

    @Override
    public final void onClick(View view) {
        final byte mode = this.mode;
        final Button tertiaryButton = this.tertiaryButton;
        final Button secondaryButton = this.secondaryButton;
        final Button primaryButton = this.primaryButton;
        final MainActivity activity = this.activity;
        final SharedPreferences.Editor prefsEditor = this.prefsEditor;
        // Each case ends in return, so there is no fall-through between blocks.
        switch (mode) {
            // Mode 0 selects the morning block, from morningStart to morningEnd.
            case 0:
                primaryButton.setTextColor(0xFFFFFFFF);
                primaryButton.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
                ErrorLogger2.styleButton(R.drawable.rounded_corner_white_backgrnd, secondaryButton, "#2e7971");
                ErrorLogger2.styleButton(R.drawable.rounded_corner_white_backgrnd, tertiaryButton, "#2e7971");
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode));
                    // Reading morningStart here and again for the hour and minute means a
                    // malformed value is caught at whichever step fails first. Either way, the
                    // catch skips the save.
                    Date startTime = sdf.parse(activity.morningStart);
                    Date endTime = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).parse(activity.morningEnd);
                    long difference = endTime.getTime() - startTime.getTime();
                    // For example, a morning from 08:00 to 12:00 is 14,400,000 ms, which gives 240
                    // minutes.
                    Long duration = difference / (60 * 1000);
                    Log.d("dailyBlocks: ", "morning duration: " + duration);
                    // get current date
                    Calendar currentDate = Calendar.getInstance();
                    // date formatters
                    SimpleDateFormat dateRequiredFormat = new SimpleDateFormat("MMM-dd-yyyy", new Locale(activity.countryCode));
                    SimpleDateFormat dateRequiredFormat2 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode));
                    // time formatters
                    SimpleDateFormat meetingTimeFormat = new SimpleDateFormat("h:mm a", new Locale(activity.countryCode));
                    SimpleDateFormat meetingTimeFormat24 = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode));
                    // morningStart must use the zero-padded "HH:mm" form. For example, "09:15"
                    // gives hour 9 and minute 15.
                    int morningStartHour = Integer.parseInt(activity.morningStart.substring(0, 2));
                    int morningStartMin = Integer.parseInt(activity.morningStart.substring(3, 5));
                    // Only the time of day changes, so the label always shows today's date at the
                    // morning start.
                    currentDate.set(Calendar.HOUR_OF_DAY, morningStartHour);
                    currentDate.set(Calendar.MINUTE, morningStartMin);
                    currentDate.set(Calendar.SECOND, 0);
                    String monthLabel = activity.monthDayLabel;
                    String monthDayStr = "";
                    if (monthLabel.equalsIgnoreCase("Month day")) {
                        monthDayStr = dateRequiredFormat.format(currentDate.getTime());
                    } else {
                        monthDayStr = dateRequiredFormat2.format(currentDate.getTime());
                    }
                    String time_result = "";
                    if (!activity.use24HourFormat) {
                        time_result = meetingTimeFormat.format(currentDate.getTime());
                    } else {
                        time_result = meetingTimeFormat24.format(currentDate.getTime());
                    }
                    String searchForOtherTimesPrefix = activity.searchFromPrefix;
                    timeLabel.setText(searchForOtherTimesPrefix + " " + monthDayStr + " " + time_result);
                    prefsEditor.putString("bookRoomOtherTimeDuration", String.valueOf(duration));
                    // The block name saved is "morning", matching the duration saved just above.
                    prefsEditor.putString("selectedDailyBlockStr", "morning");
                    prefsEditor.apply();
                } catch (Exception exp) {
                    RoomScheduleHelpers.logExceptionWithTag(exp, "exp: ", exp, "dailyBlocks: ");
                }
                // Returning here keeps the morning selection from running into the afternoon
                // branch below.
                return;
            // Mode 1 selects the afternoon block. The steps are the same as selectAfternoon, which
            // mode 4 uses.
            case 1:
                primaryButton.setTextColor(0xFFFFFFFF);
                primaryButton.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
                ErrorLogger2.styleButton(R.drawable.rounded_corner_white_backgrnd, secondaryButton, "#2e7971");
                ErrorLogger2.styleButton(R.drawable.rounded_corner_white_backgrnd, tertiaryButton, "#2e7971");
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode));
                    // The duration comes from afternoonStart and afternoonEnd, for example 13:00
                    // to 17:00, which gives 240 minutes.
                    Date startTime = sdf.parse(activity.afternoonStart);
                    Date endTime = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).parse(activity.afternoonEnd);
                    long difference = endTime.getTime() - startTime.getTime();
                    Long duration = difference / (60 * 1000);
                    Log.d("dailyBlocks: ", "afternoon duration: " + duration);
                    // get current date
                    Calendar currentDate = Calendar.getInstance();
                    // date formatters
                    SimpleDateFormat dateRequiredFormat = new SimpleDateFormat("MMM-dd-yyyy", new Locale(activity.countryCode));
                    SimpleDateFormat dateRequiredFormat2 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode));
                    // time formatters
                    SimpleDateFormat meetingTimeFormat = new SimpleDateFormat("h:mm a", new Locale(activity.countryCode));
                    SimpleDateFormat meetingTimeFormat24 = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode));
                    int afternoonStartHour = Integer.parseInt(activity.afternoonStart.substring(0, 2));
                    int afternoonStartMin = Integer.parseInt(activity.afternoonStart.substring(3, 5));
                    currentDate.set(Calendar.HOUR_OF_DAY, afternoonStartHour);
                    currentDate.set(Calendar.MINUTE, afternoonStartMin);
                    currentDate.set(Calendar.SECOND, 0);
                    String monthLabel = activity.monthDayLabel;
                    String monthDayStr = "";
                    if (monthLabel.equalsIgnoreCase("Month day")) {
                        monthDayStr = dateRequiredFormat.format(currentDate.getTime());
                    } else {
                        monthDayStr = dateRequiredFormat2.format(currentDate.getTime());
                    }
                    String time_result = "";
                    if (!activity.use24HourFormat) {
                        time_result = meetingTimeFormat.format(currentDate.getTime());
                    } else {
                        time_result = meetingTimeFormat24.format(currentDate.getTime());
                    }
                    String searchForOtherTimesPrefix = activity.searchFromPrefix;
                    timeLabel.setText(searchForOtherTimesPrefix + " " + monthDayStr + " " + time_result);
                    prefsEditor.putString("bookRoomOtherTimeDuration", String.valueOf(duration));
                    // The block name saved is "afternoon", the same name that selectAfternoon
                    // saves.
                    prefsEditor.putString("selectedDailyBlockStr", "afternoon");
                    prefsEditor.apply();
                } catch (Exception exp) {
                    RoomScheduleHelpers.logExceptionWithTag(exp, "exp: ", exp, "dailyBlocks: ");
                }
                return;
            // Mode 2 selects the full-day block, from fullDayStart to fullDayEnd.
            case 2:
                primaryButton.setTextColor(0xFFFFFFFF);
                primaryButton.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
                ErrorLogger2.styleButton(R.drawable.rounded_corner_white_backgrnd, secondaryButton, "#2e7971");
                ErrorLogger2.styleButton(R.drawable.rounded_corner_white_backgrnd, tertiaryButton, "#2e7971");
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode));
                    Date startTime = sdf.parse(activity.fullDayStart);
                    // For example, a full day from 08:00 to 18:00 is 36,000,000 ms, which gives
                    // 600 minutes.
                    Date endTime = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).parse(activity.fullDayEnd);
                    long difference = endTime.getTime() - startTime.getTime();
                    Long duration = difference / (60 * 1000);
                    Log.d("dailyBlocks: ", "fullDay duration: " + duration);
                    // get current date
                    Calendar currentDate = Calendar.getInstance();
                    // date formatters
                    SimpleDateFormat dateRequiredFormat = new SimpleDateFormat("MMM-dd-yyyy", new Locale(activity.countryCode));
                    SimpleDateFormat dateRequiredFormat2 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode));
                    // time formatters
                    SimpleDateFormat meetingTimeFormat = new SimpleDateFormat("h:mm a", new Locale(activity.countryCode));
                    SimpleDateFormat meetingTimeFormat24 = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode));
                    // fullDayStart must also be zero-padded "HH:mm", or parseInt throws and the
                    // save is skipped.
                    int fullDayStartHour = Integer.parseInt(activity.fullDayStart.substring(0, 2));
                    int fullDayStartMin = Integer.parseInt(activity.fullDayStart.substring(3, 5));
                    currentDate.set(Calendar.HOUR_OF_DAY, fullDayStartHour);
                    currentDate.set(Calendar.MINUTE, fullDayStartMin);
                    currentDate.set(Calendar.SECOND, 0);
                    String monthLabel = activity.monthDayLabel;
                    String monthDayStr = "";
                    if (monthLabel.equalsIgnoreCase("Month day")) {
                        monthDayStr = dateRequiredFormat.format(currentDate.getTime());
                    } else {
                        monthDayStr = dateRequiredFormat2.format(currentDate.getTime());
                    }
                    String time_result = "";
                    if (!activity.use24HourFormat) {
                        time_result = meetingTimeFormat.format(currentDate.getTime());
                    } else {
                        time_result = meetingTimeFormat24.format(currentDate.getTime());
                    }
                    String searchForOtherTimesPrefix = activity.searchFromPrefix;
                    timeLabel.setText(searchForOtherTimesPrefix + " " + monthDayStr + " " + time_result);
                    prefsEditor.putString("bookRoomOtherTimeDuration", String.valueOf(duration));
                    // The block name saved is "fullDay".
                    prefsEditor.putString("selectedDailyBlockStr", "fullDay");
                    prefsEditor.apply();
                } catch (Exception exp) {
                    RoomScheduleHelpers.logExceptionWithTag(exp, "exp: ", exp, "dailyBlocks: ");
                }
                return;
            // Mode 3 selects the morning block, with the same reads, label and saved name as mode
            // 0.
            case 3:
                primaryButton.setTextColor(0xFFFFFFFF);
                primaryButton.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
                ErrorLogger2.styleButton(R.drawable.rounded_corner_white_backgrnd, secondaryButton, "#2e7971");
                ErrorLogger2.styleButton(R.drawable.rounded_corner_white_backgrnd, tertiaryButton, "#2e7971");
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode));
                    Date startTime = sdf.parse(activity.morningStart);
                    Date endTime = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).parse(activity.morningEnd);
                    long difference = endTime.getTime() - startTime.getTime();
                    Long duration = difference / (60 * 1000);
                    Log.d("dailyBlocks: ", "morning duration: " + duration);
                    // get current date
                    Calendar currentDate = Calendar.getInstance();
                    // date formatters
                    SimpleDateFormat dateRequiredFormat = new SimpleDateFormat("MMM-dd-yyyy", new Locale(activity.countryCode));
                    SimpleDateFormat dateRequiredFormat2 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode));
                    // time formatters
                    SimpleDateFormat meetingTimeFormat = new SimpleDateFormat("h:mm a", new Locale(activity.countryCode));
                    SimpleDateFormat meetingTimeFormat24 = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode));
                    int morningStartHour = Integer.parseInt(activity.morningStart.substring(0, 2));
                    int morningStartMin = Integer.parseInt(activity.morningStart.substring(3, 5));
                    currentDate.set(Calendar.HOUR_OF_DAY, morningStartHour);
                    currentDate.set(Calendar.MINUTE, morningStartMin);
                    currentDate.set(Calendar.SECOND, 0);
                    String monthLabel = activity.monthDayLabel;
                    String monthDayStr = "";
                    if (monthLabel.equalsIgnoreCase("Month day")) {
                        monthDayStr = dateRequiredFormat.format(currentDate.getTime());
                    } else {
                        monthDayStr = dateRequiredFormat2.format(currentDate.getTime());
                    }
                    String time_result = "";
                    if (!activity.use24HourFormat) {
                        time_result = meetingTimeFormat.format(currentDate.getTime());
                    } else {
                        time_result = meetingTimeFormat24.format(currentDate.getTime());
                    }
                    String searchForOtherTimesPrefix = activity.searchFromPrefix;
                    timeLabel.setText(searchForOtherTimesPrefix + " " + monthDayStr + " " + time_result);
                    prefsEditor.putString("bookRoomOtherTimeDuration", String.valueOf(duration));
                    prefsEditor.putString("selectedDailyBlockStr", "morning");
                    prefsEditor.apply();
                } catch (Exception exp) {
                    RoomScheduleHelpers.logExceptionWithTag(exp, "exp: ", exp, "dailyBlocks: ");
                }
                return;
            // Mode 4 hands the afternoon selection to selectAfternoon.
            case 4:
                selectAfternoon(view);
                return;
            // Every mode value not listed above, including negative bytes, selects the full day,
            // the same as mode 2.
            default:
                primaryButton.setTextColor(0xFFFFFFFF);
                primaryButton.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
                ErrorLogger2.styleButton(R.drawable.rounded_corner_white_backgrnd, secondaryButton, "#2e7971");
                ErrorLogger2.styleButton(R.drawable.rounded_corner_white_backgrnd, tertiaryButton, "#2e7971");
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode));
                    Date startTime = sdf.parse(activity.fullDayStart);
                    Date endTime = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).parse(activity.fullDayEnd);
                    long difference = endTime.getTime() - startTime.getTime();
                    Long duration = difference / (60 * 1000);
                    // The duration is computed from fullDayStart and fullDayEnd, as in mode 2.
                    Log.d("dailyBlocks: ", "fullDay duration: " + duration);
                    // get current date
                    Calendar currentDate = Calendar.getInstance();
                    // date formatters
                    SimpleDateFormat dateRequiredFormat = new SimpleDateFormat("MMM-dd-yyyy", new Locale(activity.countryCode));
                    SimpleDateFormat dateRequiredFormat2 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode));
                    // time formatters
                    SimpleDateFormat meetingTimeFormat = new SimpleDateFormat("h:mm a", new Locale(activity.countryCode));
                    SimpleDateFormat meetingTimeFormat24 = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode));
                    int fullDayStartHour = Integer.parseInt(activity.fullDayStart.substring(0, 2));
                    int fullDayStartMin = Integer.parseInt(activity.fullDayStart.substring(3, 5));
                    currentDate.set(Calendar.HOUR_OF_DAY, fullDayStartHour);
                    currentDate.set(Calendar.MINUTE, fullDayStartMin);
                    currentDate.set(Calendar.SECOND, 0);
                    String monthLabel = activity.monthDayLabel;
                    String monthDayStr = "";
                    if (monthLabel.equalsIgnoreCase("Month day")) {
                        monthDayStr = dateRequiredFormat.format(currentDate.getTime());
                    } else {
                        monthDayStr = dateRequiredFormat2.format(currentDate.getTime());
                    }
                    String time_result = "";
                    if (!activity.use24HourFormat) {
                        time_result = meetingTimeFormat.format(currentDate.getTime());
                    } else {
                        time_result = meetingTimeFormat24.format(currentDate.getTime());
                    }
                    String searchForOtherTimesPrefix = activity.searchFromPrefix;
                    timeLabel.setText(searchForOtherTimesPrefix + " " + monthDayStr + " " + time_result);
                    prefsEditor.putString("bookRoomOtherTimeDuration", String.valueOf(duration));
                    // The saved name is "fullDay", so code reading selectedDailyBlockStr cannot
                    // tell this branch from mode 2.
                    prefsEditor.putString("selectedDailyBlockStr", "fullDay");
                    prefsEditor.apply();
                } catch (Exception exp) {
                    RoomScheduleHelpers.logExceptionWithTag(exp, "exp: ", exp, "dailyBlocks: ");
                }
                return;
        }
    }
}
