/*
 * Implementations change day in place; callers loop until generate returns false.
 */
package unnamed;

/** Generates the hours of a recurrence: each call moves day to the next hour, false when the day has none left. */
public abstract class HourGenerator {
    public abstract boolean generate(TimePoint day);
}
