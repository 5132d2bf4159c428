// Stand-in for com.google.android.gms.internal.play_billing.zzbj (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

/** String helpers. */
public final class zzbj {
    private zzbj() { }

    /** The string, or "" for null. */
    public static String zzb(String s) { return s == null ? "" : s; }
}
