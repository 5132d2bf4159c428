// Stand-in for com.google.android.gms.internal.play_billing.zzfq (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

import java.io.IOException;

/** A malformed protocol buffer. */
public class zzfq extends IOException {
    public zzfq(String message) { super(message); }
}
