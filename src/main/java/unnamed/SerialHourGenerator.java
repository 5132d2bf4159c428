/*
 * Generates hours at a fixed period within a day. Each hour is written into the TimePoint passed
 * to generate, and generate returns false once the next hour would pass 23. The generator
 * remembers the last hour and the day it belongs to. Calls on the same day step by period, and a
 * call on a new day continues the series across midnight.
 */
package unnamed;

public final class SerialHourGenerator extends HourGenerator {
    public final int period;

    // Hour of the last generated value; starts one period before the first hour.
    public int offset;

    public int referenceYear;
    public int referenceMonth;
    public int referenceDay;

    public SerialHourGenerator(IndexedItem timeGroup, int period, ReferenceTime reference) {
        this.period = period;
        this.offset = timeGroup.getStartHour() - period;

        this.referenceYear = reference.year;
        this.referenceMonth = reference.month;
        this.referenceDay = reference.day;
    }

    @Override
    public final boolean generate(TimePoint day) {
        int n;
        if ((this.referenceYear != day.year) || (this.referenceMonth != day.month) || (this.referenceDay != day.day)) {
            // Another day: continue the series from the hours elapsed since the reference day.
            int k = Validator.countPeriods(day, this.referenceDay, this.referenceMonth, this.referenceYear);
            // Example: period 5, last hour 22, and countPeriods returning 1 give (24 - 22) % 5 =
            // 2, then 5 - 2 = 3, then 3 % 5 = 3, so the next hour is 3.
            int rem = (k * 24 - offset) % period;
            int d = period - rem;
            // The final % turns an exact fit (rem 0) into hour 0 instead of period.
            n = d % period;
            // On false, the reference day and offset stay unchanged.
            if (n > 23) {
                return false;
            }
            this.referenceYear = day.year;
            this.referenceMonth = day.month;
            this.referenceDay = day.day;
        } else {
            n = offset + period;
            // offset is not updated on false, so further calls on the same day keep returning
            // false.
            if (n > 23) {
                return false;
            }
        }

        day.hour = n;
        offset = n;

        return true;
    }

    @Override
    public final String toString() {
        return "serialHourGenerator" + ":" + period;
    }
}
