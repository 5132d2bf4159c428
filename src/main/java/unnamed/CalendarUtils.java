/*
 * Only static helpers: the day counts build on isLeapYear, and the weekday methods go through
 * java.util.GregorianCalendar.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Calendar arithmetic on the proleptic Gregorian calendar, with months 1-12.
 */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    public static boolean isLeapYear(int year) {
        // Every fourth year is a leap year, except century years not divisible by 400: year 100 is
        // common and year 400 is leap.
        return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
    }

    public static int daysInYear(int year) {
        return isLeapYear(year) ? 366 : 365;
    }

    public static int daysInMonth(int year, int month) {
        return month == 2 ? (isLeapYear(year) ? 29 : 28) : (month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31);
    }

    /** Zero-based day of the year: 1 January gives 0. */
    public static int dayOfYear(int year, int month, int day) {
        // Example: March 1 of a leap year gives 0 + 31 + 29 = 60. There is no range check, so
        // month 13 adds all twelve months.
        int n = day - 1;
        for (int m = 1; m < month; m++) {
            n += daysInMonth(year, m);
        }
        return n;
    }

    /** The weekday of the first day of the month. */
    public static Weekday firstWeekday(int year, int month) {
        return weekday(year, month, 1);
    }

    /** The weekday of a DateFields day. */
    public static Weekday dayOfWeek(RecurrenceDateItem date) {
        DateFields d = (DateFields) date;
        return weekday(d.year, d.month, d.day);
    }

    private static Weekday weekday(int year, int month, int day) {
        // Months here run 1 to 12, so one is taken off for GregorianCalendar, whose months start
        // at 0.
        int dow = new GregorianCalendar(year, month - 1, day).get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so Sunday maps to Weekday's first constant and
        // the order of Weekday's constants decides the result.
        return Weekday.values()[dow - Calendar.SUNDAY];
    }
}
