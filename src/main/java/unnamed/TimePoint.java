/*
 * Subclass of IndexedItem fixed to a whole hour: the minute and second are always passed as 0.
 */
package unnamed;

/**
 * A mutable day and time that generators fill in (for example with the next hour of a series).
 */
public class TimePoint extends IndexedItem {
    public TimePoint(int year, int month, int day, int hour) {
        super(year, month, day, hour, 0, 0);
    }
}
