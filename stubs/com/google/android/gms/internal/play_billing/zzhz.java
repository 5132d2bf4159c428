// Stand-in for com.google.android.gms.internal.play_billing.zzhz (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

/** Builder of zzib: event type (zzo), broadcast action (zza), connection details (zzn). */
public final class zzhz {
    int type;
    zzil action = zzil.BROADCAST_ACTION_UNSPECIFIED;
    zzjv connection;

    zzhz() { }

    public zzhz zzo(int t) { type = t; return this; }

    public zzhz zza(zzil a) { action = a; return this; }

    public zzhz zzn(zzjt details) { connection = (zzjv) details.zze(); return this; }

    public Object zze() { return new zzib(this); }
}
