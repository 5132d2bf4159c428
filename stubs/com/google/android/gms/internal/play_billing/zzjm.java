// Stand-in for com.google.android.gms.internal.play_billing.zzjm (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

/** Builder of zzjo: result (zza), latency (zzl). */
public final class zzjm {
    zzig result;
    Long latency;

    zzjm() { }

    public zzjm zza(zzic r) { result = (zzig) r.zze(); return this; }

    public zzjm zzl(Long l) { latency = l; return this; }

    public Object zze() { return new zzjo(this); }
}
