/*
 * Static helpers that always return a new UTC Calendar, so callers can change the result without
 * touching the argument.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Calendars in UTC, as the date picker computes days in.
 */
public final class UtcCalendars {
    /** A UTC calendar at the time of from, or now when from is null. */
    public static Calendar createUtc(Calendar from) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (from != null) {
            // Copies only the instant; the zone stays UTC, so every field is then read in UTC.
            calendar.setTimeInMillis(from.getTimeInMillis());
        }
        return calendar;
    }

    /** A UTC copy of calendar at the start of its day. */
    public static Calendar clearTime(Calendar calendar) {
        Calendar day = createUtc(calendar);
        // Fields are zeroed in UTC. For example, an instant at 01:00 in UTC+2 is 23:00 UTC the day
        // before, so the result is the start of that earlier UTC day.
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // This set call leaves milliseconds untouched, so they are cleared separately.
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }
}
