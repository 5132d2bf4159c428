// Stand-in for com.google.android.gms.internal.play_billing.zzam (Play Billing library internals, obfuscated), which no registry serves.
// The Play Store's billing service interface; no Play Store is bound here.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

/** The in-app billing service: isBillingSupported (zzw, and zzc with extra parameters). */
public interface zzam {
    int zzw(int apiVersion, String packageName, String type) throws RemoteException;

    int zzc(int apiVersion, String packageName, String type, Bundle extraParams) throws RemoteException;
}
