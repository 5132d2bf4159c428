/*
 * Holds a nullable selected date. Class loading also builds month 0 of 1900 and month 11 of 2100
 * through CalendarMonths and clears their time of day on UTC calendars.
 */
package unnamed;

import java.util.Calendar;

public final class CalendarBounds {
    public Long selectedDate = null;

    static {
        long startDate = CalendarMonths.create(1900, 0).timeInMillis;
        Calendar utcStartCal = UtcCalendars.createUtc(null);
        utcStartCal.setTimeInMillis(startDate);
        UtcCalendars.clearTime(utcStartCal).getTimeInMillis();

        long endDate = CalendarMonths.create(2100, 11).timeInMillis;
        Calendar utcEndCal = UtcCalendars.createUtc(null);
        utcEndCal.setTimeInMillis(endDate);
        UtcCalendars.clearTime(utcEndCal).getTimeInMillis();
    }
}
