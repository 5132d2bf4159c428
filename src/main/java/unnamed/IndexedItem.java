/*
 * Adds hour, minute and second to the date of DateFields, with accessors that mask predicates read
 * to pick a bit.
 */
package unnamed;

/**
 * A calendar day with a time of day (hour 0-23, minute, second).
 */
public class IndexedItem extends DateFields {
    public int hour;
    public int minute;
    public int second;

    public IndexedItem(int year, int month, int day, int hour, int minute, int second) {
        super(year, month, day);
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    /** The hour, as the bit tested by an hour mask. */
    public final int bitIndex() {
        return hour;
    }

    /** The minute, as the bit tested by a minute mask. */
    public final int getIndex() {
        return minute;
    }

    /** The hour a series of hours starts from. */
    public final int getStartHour() {
        return hour;
    }

    final int secondOfDay() {
        // Seconds since midnight; e.g. 13:05:30 gives 13*3600 + 5*60 + 30 = 47130.
        return hour * 3600 + minute * 60 + second;
    }

    @Override
    public String toString() {
        // Appends T and zero-padded two-digit fields, e.g. 9:05:07 gives T090507.
        return super.toString() + String.format("T%02d%02d%02d", hour, minute, second);
    }
}
