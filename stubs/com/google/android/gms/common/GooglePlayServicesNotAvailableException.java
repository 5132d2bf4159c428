// Stand-in for com.google.android.gms.common.GooglePlayServicesNotAvailableException (Play services), which no registry serves.
package com.google.android.gms.common;

/** Play services are missing and cannot be installed. */
public final class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        super("Google Play services not available: " + errorCode);
        this.errorCode = errorCode;
    }
}
