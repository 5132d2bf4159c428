/*
 * Handles a picked hour and minute for a date captured at construction. It sets the shared
 * Calendar to that moment, logs the fields, formats the date and time, and opens a booking dialog
 * on the activity reached through the dispatcher's target. The date format depends on the
 * activity's monthDayLabel text, and the time format depends on its use24HourFormat flag. The
 * duration and three option strings come from the holder's preferences. The byte kind picks which
 * of two dialog methods receives these values; apart from that, both branches run the same steps.
 */
package unnamed;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateTimeSelectionListener implements DateTimeListener {
    /**
     * A value of 0 routes onTimeSelected to showOtherTimeDialog; any other value routes it to
     * showOtherTimeDialog2.
     */
    public final byte kind;
    public final SimpleDateFormat dateFormat;
    public final SimpleDateFormat longTimeFormat;
    public final SimpleDateFormat monthDayFormat;
    public final ActionDispatcher owner;
    public final int day;
    public final SimpleDateFormat shortTimeFormat;
    /**
     * One-based month: onTimeSelected subtracts one before Calendar.set, so 3 becomes Calendar
     * index 2, which is March.
     */
    public final int month;
    /**
     * Mutated on every selection. Year, month and day are rewritten from the captured fields each
     * time, so only the hour and minute differ between calls.
     */
    public final Calendar calendar;
    public final int year;

    public DateTimeSelectionListener(ActionDispatcher dispatcher, Calendar calendar, int year, int month, int day,
                              SimpleDateFormat monthDayFormat, SimpleDateFormat dateFormat,
                              SimpleDateFormat shortTimeFormat, SimpleDateFormat longTimeFormat, byte kind) {
        this.kind = kind;
        this.owner = dispatcher;
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
        this.monthDayFormat = monthDayFormat;
        this.dateFormat = dateFormat;
        this.shortTimeFormat = shortTimeFormat;
        this.longTimeFormat = longTimeFormat;
    }

    @Override
    public final void onTimeSelected(int hour, int minute) {
        switch (kind) {
            case 0: {
                int monthValue = month - 1;
                calendar.set(year, monthValue, day, hour, minute, 0);
                // These values are read back from the Calendar, so the log shows what the Calendar
                // resolved rather than the raw arguments.
                int selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
                int selectedMinute = calendar.get(Calendar.MINUTE);
                int selectedSecond = calendar.get(Calendar.SECOND);
                StringBuilder message = new StringBuilder();
                message.append("year: ");
                message.append(year);
                message.append(" month: ");
                // The zero-based month is logged, so a one-based month of 3 appears as 2.
                message.append(monthValue);
                message.append(" day: ");
                message.append(day);
                message.append(" hour: ");
                message.append(selectedHour);
                message.append(" minute: ");
                message.append(selectedMinute);
                message.append(" second: ");
                message.append(selectedSecond);
                String text = message.toString();
                String tag = "timetodisplay more:";
                Log.d(tag, text);
                // The dispatcher's target must be a TimerCancelClickListener; for any other type
                // the cast throws ClassCastException.
                TimerCancelClickListener holder = (TimerCancelClickListener) owner.target;
                String dateText;
                // The match ignores case, so a label of "month DAY" also selects monthDayFormat;
                // any other label selects dateFormat.
                if (holder.activity.monthDayLabel.equalsIgnoreCase("Month day")) {
                    dateText = monthDayFormat.format(calendar.getTime());
                } else {
                    dateText = dateFormat.format(calendar.getTime());
                }
                String timeText;
                // longTimeFormat is used when the activity is in 24-hour mode, and shortTimeFormat
                // otherwise.
                if (holder.activity.use24HourFormat) {
                    timeText = longTimeFormat.format(calendar.getTime());
                } else {
                    timeText = shortTimeFormat.format(calendar.getTime());
                }
                // The duration preference is parsed with Integer.parseInt (default "30"), so a
                // non-numeric stored string throws NumberFormatException. The date and time texts
                // are joined with one space. The other three preferences default to "today",
                // "mins" and "morning".
                holder.activity.showOtherTimeDialog(
                        Integer.parseInt(holder.preferences.getString("bookRoomOtherTimeDuration", "30")),
                        TextJoiner.join(dateText, " ", timeText),
                        holder.preferences.getString("highlightTodayOrMoreSlots", "today"),
                        holder.preferences.getString("minsOrBlocksStr", "mins"),
                        holder.preferences.getString("selectedDailyBlockStr", "morning"));
                break;
            }
            // Same sequence as case 0, run through the local dispatcher alias. The differences are
            // that the logged second is the literal 0 and the dialog opened is
            // showOtherTimeDialog2.
            default: {
                ActionDispatcher dispatcher = owner;
                int monthValue = month - 1;
                calendar.set(year, monthValue, day, hour, minute, 0);
                int selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
                int selectedMinute = calendar.get(Calendar.MINUTE);
                StringBuilder message = new StringBuilder();
                message.append("year: ");
                message.append(year);
                message.append(" month: ");
                message.append(monthValue);
                message.append(" day: ");
                message.append(day);
                message.append(" hour: ");
                message.append(selectedHour);
                message.append(" minute: ");
                message.append(selectedMinute);
                message.append(" second: ");
                int selectedSecond = 0;
                message.append(selectedSecond);
                String text = message.toString();
                String tag = "timetodisplay more:";
                Log.d(tag, text);
                TimerCancelClickListener holder = (TimerCancelClickListener) dispatcher.target;
                String dateText;
                if (holder.activity.monthDayLabel.equalsIgnoreCase("Month day")) {
                    dateText = monthDayFormat.format(calendar.getTime());
                } else {
                    dateText = dateFormat.format(calendar.getTime());
                }
                String timeText;
                if (holder.activity.use24HourFormat) {
                    timeText = longTimeFormat.format(calendar.getTime());
                } else {
                    timeText = shortTimeFormat.format(calendar.getTime());
                }
                holder.activity.showOtherTimeDialog2(
                        Integer.parseInt(holder.preferences.getString("bookRoomOtherTimeDuration", "30")),
                        TextJoiner.join(dateText, " ", timeText),
                        holder.preferences.getString("highlightTodayOrMoreSlots", "today"),
                        holder.preferences.getString("minsOrBlocksStr", "mins"),
                        holder.preferences.getString("selectedDailyBlockStr", "morning"));
                break;
            }
        }
    }
}
