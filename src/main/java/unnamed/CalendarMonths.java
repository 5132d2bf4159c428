/*
 * Instances are made only through create, which sets all three fields together, so timeInMillis
 * always matches year and month.
 */
package unnamed;

import java.util.Calendar;

/**
 * A month of the date picker; timeInMillis is its first day at midnight UTC.
 */
public final class CalendarMonths {
    public final int year;
    public final int month;
    public final long timeInMillis;

    private CalendarMonths(int year, int month, long timeInMillis) {
        this.year = year;
        this.month = month;
        this.timeInMillis = timeInMillis;
    }

    /** month counts from 0 (January), as in Calendar. */
    public static CalendarMonths create(int year, int month) {
        Calendar calendar = UtcCalendars.createUtc(null);
        // clear resets every field, the hour included, before year, month and day 1 are set, so
        // nothing of the current time is carried in.
        calendar.clear();
        calendar.set(year, month, 1);
        return new CalendarMonths(year, month, UtcCalendars.clearTime(calendar).getTimeInMillis());
    }
}
