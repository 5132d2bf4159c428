// Stand-in for com.google.android.gms.internal.play_billing.zzc (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** The billing library's log, and the library-version parameters of service calls. */
public final class zzc {
    /** Obfuscated constant that the project's code reads (no meaning here). */
    public static int zza_3;

    private zzc() { }

    public static void zzm(String tag, String msg) { Log.v(tag, msg); }

    public static void zzn(String tag, String msg) { Log.w(tag, msg); }

    public static void zzo(String tag, String msg, Throwable t) { Log.w(tag, msg, t); }

    /** Adds the library version and the app's extra parameters to a service-call bundle. */
    public static void zzc(Bundle bundle, String appVersion, long sdkVersion, Object extraParams) {
        bundle.putString("playBillingLibraryVersion", appVersion);
        bundle.putLong("billingClientSessionId", sdkVersion);
        if (extraParams != null) bundle.putString("extraParams", String.valueOf(extraParams));
    }
}
