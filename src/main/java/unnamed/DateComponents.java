/*
 * Holds a date and time as separate writable fields and turns them into a Date in UTC or in the
 * default zone. The copy constructor duplicates every field.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** The fields of a date as written (month 1-12), and whether the time is UTC. */
public class DateComponents {
    public int year, month, date, hour, minute, second;
    public boolean utc;

    public DateComponents(int year, int month, int date, int hour, int minute, int second, boolean utc) {
        this.year = year;
        this.month = month;
        this.date = date;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.utc = utc;
    }

    public DateComponents(DateComponents other) {
        this(other.year, other.month, other.date, other.hour, other.minute, other.second, other.utc);
    }

    /** The date in UTC or in the default time zone. */
    public Date toDate() {
        Calendar c = utc ? Calendar.getInstance(TimeZone.getTimeZone("UTC")) : Calendar.getInstance();
        // clear also zeroes the milliseconds, so the result lands exactly on the given second
        // instead of keeping the current instant's millisecond part.
        c.clear();
        // Calendar months start at 0, so month 3 (March) is passed as 2.
        c.set(year, month - 1, date, hour, minute, second);
        return c.getTime();
    }
}
