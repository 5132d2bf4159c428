/*
 * Splits a BYDAY token into an optional signed ordinal and a two-letter weekday.
 */
package unnamed;

/**
 * One BYDAY entry of a recurrence rule: a weekday and, optionally, its position in the month or
 * year (2 for "2TU", -1 for "-1FR"; null or 0 for every such weekday).
 */
public class DayRule {
    public final Integer position;
    public final Weekday weekday;

    public DayRule(Integer position, Weekday weekday) {
        this.position = position;
        this.weekday = weekday;
    }

    /** Parses an entry such as "MO", "2TU" or "-1FR". */
    public static DayRule parse(String text) {
        String s = text.trim().toUpperCase();
        // The last two characters name the weekday. An unknown code makes valueOf throw
        // IllegalArgumentException, and text shorter than two characters throws
        // StringIndexOutOfBoundsException.
        Weekday day = Weekday.valueOf(s.substring(s.length() - 2));
        String num = s.substring(0, s.length() - 2).replace("+", "");
        // A + sign is dropped before parsing: "+3WE" gives 3, and "MO" gives a null position.
        return new DayRule(num.isEmpty() ? null : Integer.valueOf(num), day);
    }
}
