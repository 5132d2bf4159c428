// Stand-in for com.google.android.gms.internal.play_billing.zzic (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

/** Builder of zzig: response code (zzo), debug message (zzl), sub-response code (zzm), reason (zzn), details (zza). */
public final class zzic {
    int responseCode, subResponseCode;
    String debugMessage, details;
    zzie reason;

    zzic() { }

    public zzic zzo(int code) { responseCode = code; return this; }

    public zzic zzl(String message) { debugMessage = message; return this; }

    public zzic zzm(int code) { subResponseCode = code; return this; }

    public zzic zzn(zzie r) { reason = r; return this; }

    public zzic zza(String d) { details = d; return this; }

    public Object zze() { return new zzig(this); }
}
