// Stand-in for com.google.android.gms.auth.GooglePlayServicesAvailabilityException (Play services
// auth), which no registry serves; google-api-client-android uses it.
package com.google.android.gms.auth;

import android.content.Intent;

/** A token request that failed because Play services are not usable; the code says why. */
public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
    private final int statusCode;

    public GooglePlayServicesAvailabilityException(int statusCode, String message, Intent intent) {
        super(message, intent);
        this.statusCode = statusCode;
    }

    public int getConnectionStatusCode() { return statusCode; }
}
