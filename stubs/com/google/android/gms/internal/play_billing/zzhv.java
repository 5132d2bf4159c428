// Stand-in for com.google.android.gms.internal.play_billing.zzhv (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

/** Builder of zzhx: result (zzl), event type (zzp), broadcast action (zza). */
public final class zzhv {
    zzig result;
    int type;
    zzil action = zzil.BROADCAST_ACTION_UNSPECIFIED;

    zzhv() { }

    public zzhv zzl(zzic r) { result = (zzig) r.zze(); return this; }

    public zzhv zzp(int t) { type = t; return this; }

    public zzhv zza(zzil a) { action = a; return this; }

    public Object zze() { return new zzhx(this); }
}
