// Stand-in for com.wdullaer.materialdatetimepicker.time.g (the time picker library's Timepoint,
// obfuscated), served only as an Android archive that needs AndroidX (not served here).
package com.wdullaer.materialdatetimepicker.time;

/** A time of day: hour 0-23, minute, second. */
public class g {
    public final int hour, minute, second;

    public g(int hour, int minute, int second) {
        this.hour = ((hour % 24) + 24) % 24;
        this.minute = ((minute % 60) + 60) % 60;
        this.second = ((second % 60) + 60) % 60;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g && ((g) o).hour == hour && ((g) o).minute == minute && ((g) o).second == second;
    }

    @Override
    public int hashCode() { return hour * 3600 + minute * 60 + second; }

    @Override
    public String toString() { return String.format("%02d:%02d:%02d", hour, minute, second); }
}
