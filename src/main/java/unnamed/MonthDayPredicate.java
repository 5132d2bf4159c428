/*
 * Tests whether a date's day of month appears in a fixed list of days, where negative entries
 * count back from the end of the month. In a 30-day month, -1 becomes 30 and -2 becomes 29.
 */
package unnamed;

public final class MonthDayPredicate implements RecurrenceDatePredicate {
    private static final long serialVersionUID = -1618039447294490037L;
    final int[] monthDays;

    public MonthDayPredicate(int[] days) {
        this.monthDays = days;
    }

    public boolean apply(RecurrenceDateItem item) {
        // The item must be a DateFields, or the cast throws ClassCastException.
        int year = ((DateFields) item).year;
        DateFields datefields = (DateFields) item;
        int dayMax = CalendarUtils.daysInMonth(year, datefields.month);

        for (int i = monthDays.length - 1; i >= 0; i--) {
            int day = monthDays[i];
            // negative values count back from the end of the month
            if (day < 0) {
                day += dayMax + 1;
            }

            if (day == datefields.day) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean apply(Object obj) {
        return apply((RecurrenceDateItem) obj);
    }
}
