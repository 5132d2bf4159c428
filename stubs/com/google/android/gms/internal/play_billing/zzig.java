// Stand-in for com.google.android.gms.internal.play_billing.zzig (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

/** A logged billing result; zzc() starts its builder. */
public final class zzig {
    public final int responseCode, subResponseCode;
    public final String debugMessage, details;
    public final zzie reason;

    zzig(zzic b) {
        responseCode = b.responseCode;
        subResponseCode = b.subResponseCode;
        debugMessage = b.debugMessage;
        details = b.details;
        reason = b.reason;
    }

    public static zzic zzc() { return new zzic(); }

    @Override
    public String toString() {
        return "result{code=" + responseCode + ", sub=" + subResponseCode + ", msg=" + debugMessage + ", reason=" + reason + ", details=" + details + "}";
    }
}
