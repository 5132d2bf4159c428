// Stand-in for com.google.android.gms.internal.play_billing.zzbg (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

/** Argument checks. */
public final class zzbg {
    private zzbg() { }

    /** Returns the reference; throws NullPointerException with the message when it is null. */
    public static <T> T zzc(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
