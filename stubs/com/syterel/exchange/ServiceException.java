// Stand-in for com.syterel.exchange.ServiceException of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement (what every Service call throws).
package com.syterel.exchange;

/**
 * A failed Exchange call: the server answered with an error (its EWS response code, such as
 * ErrorItemNotFound, or an OAuth error code), with an HTTP error status (401 for refused credentials),
 * or could not be reached (status 0, the cause attached).
 */
public class ServiceException extends Exception {

    private final String responseCode;
    private final int httpStatus;

    public ServiceException(String message, String responseCode, int httpStatus) {
        super(message);
        this.responseCode = responseCode;
        this.httpStatus = httpStatus;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public int getHttpStatus() {
        return httpStatus;
    }
}
