/*
 * Only passes year, month and day to DateFields and adds no state of its own.
 */
package unnamed;

/**
 * The day a generated series of times is counted from.
 */
public class ReferenceTime extends DateFields {
    public ReferenceTime(int year, int month, int day) {
        super(year, month, day);
    }
}
