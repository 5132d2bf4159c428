/*
 * Switches to the UI thread and rounds the current time up to a quarter hour. It saves that start
 * as separate year, month, day, hour, minute and second strings in the app preferences. It then
 * builds a date and time label in the activity's locale and clock style, and opens the other-time
 * dialog that matches calendarProvider.
 */
package unnamed;

import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Started when the book-now dialog is left for a booking at another time (the dialog's calendar
 * button, kind 1; the room screen's other-time button, kind 0): on the UI thread it stores the
 * present time, rounded up to the next quarter hour, as the other-time start and opens the
 * other-time dialog of the connected calendar (Exchange or Google) with the stored duration.
 */
public class BookingRunnable extends Thread {
    public final MainActivity activity;
    public final byte kind;

    public BookingRunnable(Object owner, byte kind) {
        // Any owner that is not a MeetingRoomClickHandler is cast to MainActivityClickHandler, so
        // passing some other type throws ClassCastException.
        this.activity = owner instanceof MeetingRoomClickHandler ? ((MeetingRoomClickHandler) owner).host.activity
                : ((MainActivityClickHandler) owner).activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // run only posts the work, so every preference read and every dialog call happens on the
        // UI thread, where Android requires dialogs to be shown.
        activity.runOnUiThread(this::openOtherTime);
    }

    private void openOtherTime() {
        SharedPreferences prefs = activity.getSharedPreferences(MainActivity.appPrefsName, 0);
        Calendar start = Calendar.getInstance();
        start.set(Calendar.SECOND, 0);
        // Example: at 10:07, 7 % 15 is 7, so 8 minutes are added and the start becomes 10:15; at
        // 10:30 the outer % 15 turns 15 into 0 and the time stays; at 23:52 Calendar rolls over to
        // 00:00 of the next day. Milliseconds are not cleared.
        start.add(Calendar.MINUTE, (15 - start.get(Calendar.MINUTE) % 15) % 15);
        // Month is stored 1-based because Calendar.MONTH is 0-based. Hour and minute are
        // zero-padded with Locale.US so they are always ASCII digits. apply() writes to disk in
        // the background, but the reads below already see the new values.
        prefs.edit().putString("bookRoomOtherTimeYear", String.valueOf(start.get(Calendar.YEAR)))
                .putString("bookRoomOtherTimeMonth", String.valueOf(start.get(Calendar.MONTH) + 1))
                .putString("bookRoomOtherTimeDay", String.valueOf(start.get(Calendar.DAY_OF_MONTH)))
                .putString("bookRoomOtherTimeHour", String.format(Locale.US, "%02d", start.get(Calendar.HOUR_OF_DAY)))
                .putString("bookRoomOtherTimeMinute", String.format(Locale.US, "%02d", start.get(Calendar.MINUTE)))
                .putString("bookRoomOtherTimeSecond", "00")
                .putString("highlightTodayOrMoreSlots", "today").apply();
        Locale locale = new Locale(activity.countryCode);
        // Only a label equal to "Month day", in any case, puts the month first; every other value
        // gives day-month-year.
        String date = new SimpleDateFormat(activity.monthDayLabel.equalsIgnoreCase("Month day") ? "MMM-dd-yyyy" : "dd-MMM-yyyy", locale)
                .format(start.getTime());
        String time = new SimpleDateFormat(activity.use24HourFormat ? "HH:mm" : "h:mm a", locale).format(start.getTime());
        // The "30" default applies only when the key is absent; a stored value that is not an
        // integer throws NumberFormatException here, after the start has already been saved.
        int duration = Integer.parseInt(prefs.getString("bookRoomOtherTimeDuration", "30"));
        String minsOrBlocks = prefs.getString("minsOrBlocksStr", "mins");
        String block = prefs.getString("selectedDailyBlockStr", "morning");
        // A provider value that matches neither name opens no dialog, although the preferences
        // above have already been written.
        if (activity.calendarProvider.equalsIgnoreCase("exchange")) {
            activity.showOtherTimeDialog(duration, StringConcat.concat(date, " ", time), "today", minsOrBlocks, block);
        } else if (activity.calendarProvider.equalsIgnoreCase("google")) {
            activity.showOtherTimeDialog2(duration, StringConcat.concat(date, " ", time), "today", minsOrBlocks, block);
        }
    }
}
