// Stand-in for com.syterel.exchange.ResponseType of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement (the type Attendee.getResponseType() returns).
package com.syterel.exchange;

/** An attendee's answer to a meeting request; the app compares the constant names ("ACCEPT" ...). */
public enum ResponseType {
    UNKNOWN, ORGANIZER, TENTATIVE, ACCEPT, DECLINE, NO_RESPONSE_RECEIVED;

    /** The constant for an EWS value such as "NoResponseReceived"; UNKNOWN for any other text. */
    static ResponseType parse(String ewsValue) {
        for (ResponseType type : values()) {
            if (type.name().replace("_", "").equalsIgnoreCase(ewsValue.trim())) return type;
        }
        return UNKNOWN;
    }
}
