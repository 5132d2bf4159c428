// Stand-in for com.syterel.exchange.Time of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** A time of day on the hour, as time-zone transitions give it; toString() writes "02:00:00". */
public class Time {

    private final int hours;

    public Time(int hours) {
        this.hours = hours;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%02d:00:00", hours);
    }
}
