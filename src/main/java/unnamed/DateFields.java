/*
 * Represents a plain day as a recurrence item. Comparison orders by day first and then by second
 * of day.
 */
package unnamed;

/**
 * A calendar day as year, month (1-12) and day of month; ordered by date.
 */
public class DateFields implements RecurrenceDateItem, Comparable<RecurrenceDateItem> {
    public int year;
    public int month;
    public int day;

    public DateFields(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** Orders by day, then by time of day when both are IndexedItem (a plain day sorts first). */
    @Override
    public int compareTo(RecurrenceDateItem other) {
        // The other item must be a DateFields, or this cast throws ClassCastException.
        DateFields o = (DateFields) other;
        // The packed key year*416 + month*32 + day keeps calendar order, because day < 32 and
        // month*32 + day stays at most 415. For example, 2024-03-05 gives 841,984 + 96 + 5 =
        // 842,085.
        int c = Integer.compare(year * 416 + month * 32 + day, o.year * 416 + o.month * 32 + o.day);
        if (c != 0) {
            return c;
        }
        // A plain day gets -1, below any non-negative second of day, so it sorts before the timed
        // items of the same day.
        int mine = this instanceof IndexedItem ? ((IndexedItem) this).secondOfDay() : -1;
        int theirs = o instanceof IndexedItem ? ((IndexedItem) o).secondOfDay() : -1;
        return Integer.compare(mine, theirs);
    }

    @Override
    public String toString() {
        // Writes a zero-padded yyyyMMdd; for example, 2024, 3, 5 becomes 20240305.
        return String.format("%04d%02d%02d", year, month, day);
    }
}
