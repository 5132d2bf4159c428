// Stand-in for com.google.android.gms.common.GooglePlayServicesRepairableException (Play services), which no registry serves.
package com.google.android.gms.common;

import android.content.Intent;

/** Play services need an update or to be enabled; the intent lets the user do so. */
public class GooglePlayServicesRepairableException extends Exception {
    private final int statusCode;
    private final Intent intent;

    public GooglePlayServicesRepairableException(int statusCode, String message, Intent intent) {
        super(message);
        this.statusCode = statusCode;
        this.intent = intent;
    }

    public int getConnectionStatusCode() { return statusCode; }

    public Intent getIntent() { return intent == null ? null : new Intent(intent); }
}
