/*
 * Recurrence-rule weekday names mapped to Calendar day numbers.
 */
package unnamed;

import java.util.Calendar;

/**
 * A day of the week, named as in recurrence rules (SU, MO ...).
 */
public enum Weekday {
    SU, MO, TU, WE, TH, FR, SA;

    /** The java.util.Calendar constant: SUNDAY (1) to SATURDAY (7). */
    public int getCalendarConstant() {
        // The constant order matters: SU is ordinal 0 and gives 1, and SA gives 6 + 1 = 7.
        return ordinal() + Calendar.SUNDAY;
    }
}
