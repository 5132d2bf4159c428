// Stand-in for com.google.android.gms.internal.play_billing.zzjv (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

/** Connection details of a logged event: whether it was a retry, the attempt number, the latency; zzc() starts its builder. */
public final class zzjv {
    public final boolean retry;
    public final int attempt;
    public final Long latencyMillis;

    zzjv(zzjt b) {
        retry = b.retry;
        attempt = b.attempt;
        latencyMillis = b.latency;
    }

    public static zzjt zzc() { return new zzjt(); }

    @Override
    public String toString() { return "connection{retry=" + retry + ", attempt=" + attempt + ", latency=" + latencyMillis + "}"; }
}
