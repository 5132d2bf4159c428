// Stand-in for com.google.android.gms.internal.play_billing.zzjt (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

/** Builder of zzjv: retry flag (zza), attempt (zzl), latency (zzm). */
public final class zzjt {
    boolean retry;
    int attempt;
    Long latency;

    zzjt() { }

    public zzjt zza(boolean r) { retry = r; return this; }

    public zzjt zzl(int a) { attempt = a; return this; }

    public zzjt zzm(Long l) { latency = l; return this; }

    public Object zze() { return new zzjv(this); }
}
