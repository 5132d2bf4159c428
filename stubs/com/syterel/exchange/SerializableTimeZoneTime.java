// Stand-in for com.syterel.exchange.SerializableTimeZoneTime of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** The moment of a standard or daylight transition: a month and a time of day. */
public class SerializableTimeZoneTime {

    private Month month;
    private Time time;

    public void setMonth(Month month) {
        this.month = month;
    }

    public void setTime(Time time) {
        this.time = time;
    }
}
