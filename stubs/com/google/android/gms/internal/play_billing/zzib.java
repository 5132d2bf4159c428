// Stand-in for com.google.android.gms.internal.play_billing.zzib (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

/** A logged API event: event type, connection details and broadcast action; zzc() starts its builder. */
public final class zzib {
    public final int type;
    public final zzjv connection;
    public final zzil action;

    zzib(zzhz b) {
        type = b.type;
        connection = b.connection;
        action = b.action;
    }

    public static zzhz zzc() { return new zzhz(); }

    @Override
    public String toString() { return "event{type=" + type + ", action=" + action + ", " + connection + "}"; }
}
