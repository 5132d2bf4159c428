// Stand-in for com.syterel.exchange.StandardFolder of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** A well-known folder of a mailbox; toString() gives its EWS distinguished folder id. */
public enum StandardFolder {
    CALENDAR("calendar");

    private final String ewsName;

    StandardFolder(String ewsName) {
        this.ewsName = ewsName;
    }

    @Override
    public String toString() {
        return ewsName;
    }
}
