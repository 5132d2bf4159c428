// Stand-in for com.google.android.gms.internal.play_billing.zzhx (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

/** A logged failure event: result, event type and broadcast action; zzc() starts its builder. */
public final class zzhx {
    public final zzig result;
    public final int type;
    public final zzil action;

    zzhx(zzhv b) {
        result = b.result;
        type = b.type;
        action = b.action;
    }

    public static zzhv zzc() { return new zzhv(); }

    @Override
    public String toString() { return "failure{type=" + type + ", action=" + action + ", " + result + "}"; }
}
