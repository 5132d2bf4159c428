// Stand-in for com.google.android.gms.common.GooglePlayServicesUtil (Play services), which no registry serves.
package com.google.android.gms.common;

import android.content.Context;
import android.util.Log;

/** Old Play services helpers; the error notification is only logged here. */
public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() { }

    public static void showErrorNotification(int errorCode, Context context) {
        // This only logs; the library posts a notification.
        Log.w("GooglePlayServicesUtil", "Google Play services error " + errorCode);
    }
}
