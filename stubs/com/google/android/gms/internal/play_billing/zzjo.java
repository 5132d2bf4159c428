// Stand-in for com.google.android.gms.internal.play_billing.zzjo (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

/** A logged status check: result and latency; zzc() starts its builder. */
public final class zzjo {
    public final zzig result;
    public final Long latencyMillis;

    zzjo(zzjm b) {
        result = b.result;
        latencyMillis = b.latency;
    }

    public static zzjm zzc() { return new zzjm(); }

    @Override
    public String toString() { return "status{latency=" + latencyMillis + ", " + result + "}"; }
}
