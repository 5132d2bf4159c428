// Stand-in for com.google.android.gms.common.GoogleApiAvailability (Play services), which no
// registry serves. This device has no Play services: SERVICE_MISSING, unless a test sets a status.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/** Tells whether Play services can be used, and shows the matching error dialog. */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();
    private static volatile int status = ConnectionResult.SERVICE_MISSING;

    public static GoogleApiAvailability getInstance() { return INSTANCE; }

    /**
     * The context is ignored and the set status is returned, SERVICE_MISSING by default, whereas
     * the library checks the installed Play services.
     */
    public int isGooglePlayServicesAvailable(Context context) { return status; }

    /** A dialog telling the user that Play services are needed (there is nothing to install here). */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("This app needs Google Play services, which are not available on this device (code " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /** Sets the status that isGooglePlayServicesAvailable reports (tests only). */
    public static void setStatusForTest(int code) { status = code; }
}
