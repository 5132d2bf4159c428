// Stand-in for com.google.android.gms.security.ProviderInstaller (Play services), which no registry
// serves. Without Play services the security provider cannot be updated, as the real call reports.
package com.google.android.gms.security;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

/** Updates the device's security provider through Play services. */
public final class ProviderInstaller {
    private ProviderInstaller() { }

    public static void installIfNeeded(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        // Always throws; the real call updates the provider when Play services is available.
        throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
    }
}
