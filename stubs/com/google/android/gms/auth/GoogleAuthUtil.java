// Stand-in for com.google.android.gms.auth.GoogleAuthUtil (Play services auth), which no registry
// serves; google-api-client-android calls it to get OAuth tokens. This device has no Play
// services, so a token request fails as it does there.
package com.google.android.gms.auth;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;

/** OAuth tokens of device accounts, through Play services. */
public final class GoogleAuthUtil {
    private GoogleAuthUtil() { }

    public static String getToken(Context context, String accountName, String scope)
            throws java.io.IOException, GoogleAuthException {
        // This always throws, unlike Play services, which returns a token when it can.
        throw new GooglePlayServicesAvailabilityException(ConnectionResult.SERVICE_MISSING, "Google Play services are missing", null);
    }

    public static void clearToken(Context context, String token) throws java.io.IOException, GoogleAuthException { }
}
