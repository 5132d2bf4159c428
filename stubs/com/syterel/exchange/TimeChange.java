// Stand-in for com.syterel.exchange.TimeChange of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** One transition of a time zone: the offset it applies, the yearly rule and the time of day it happens. */
public class TimeChange {

    private Duration offset;
    private RelativeYearlyRecurrencePattern pattern;
    private Time time;

    public void setOffset(Duration offset) {
        this.offset = offset;
    }

    public void setPattern(RelativeYearlyRecurrencePattern pattern) {
        this.pattern = pattern;
    }

    public void setTime(Time time) {
        this.time = time;
    }
}
