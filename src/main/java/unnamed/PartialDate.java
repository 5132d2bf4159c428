/*
 * A java.util.Date that also records whether it carries a time of day, and optionally the
 * DateComponents it was built from. Every constructor funnels into the three-argument one. When
 * hasTime is false, that constructor cuts the instant to midnight in the default time zone. equals
 * adds the hasTime flag to Date's millisecond comparison when the other object is also a
 * PartialDate.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public class PartialDate extends Date {
    private static final long serialVersionUID = -8172624513821588097L;
    /**
     * May be null when the date was not built from components.
     */
    private final DateComponents rawComponents;
    private final boolean hasTime;

    public PartialDate(boolean hasTime) {
        // Starts from the current moment.
        this(new Date(), null, hasTime);
    }

    public PartialDate() {
        this(true);
    }

    public PartialDate(Date date) {
        this(date, true);
    }

    public PartialDate(Date date, boolean hasTime) {
        this(date, null, hasTime);
    }

    public PartialDate(Date date, DateComponents rawComponents, boolean hasTime) {
        if (!hasTime) {
            // Drop the time of day
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so
            // 14:35:20.123 becomes 00:00:00.000 of the same day.
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            date = calendar.getTime();
        }
        this.setTime(date.getTime());
        this.rawComponents = rawComponents;
        this.hasTime = hasTime;
    }

    public PartialDate(DateComponents rawComponents, boolean hasTime) {
        this(rawComponents.toDate(), rawComponents, hasTime);
    }

    public PartialDate(PartialDate partialDate) {
        // The copy gets its own DateComponents through that class's copy constructor; null stays
        // null.
        this(partialDate, partialDate.rawComponents != null ? new DateComponents(partialDate.rawComponents) : null, partialDate.hasTime);
    }

    public DateComponents getRawComponents() {
        return this.rawComponents;
    }

    public boolean hasTime() {
        return this.hasTime;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof PartialDate) {
            PartialDate partialDate = (PartialDate)object;
            // At equal milliseconds, a PartialDate with a time and one without are unequal.
            if (this.hasTime != partialDate.hasTime) {
                return false;
            }
        }
        return super.equals(object);
    }
}
