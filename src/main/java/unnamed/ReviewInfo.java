/*
 * Subclasses implement the two abstract getters. zza and zzb are final and simply return them, so
 * the two names always agree.
 */
package unnamed;

import android.app.PendingIntent;

/**
 * What the review flow needs: the Play Store's pending intent and whether the flow does nothing
 * (zza and zzb are the library's names of the two).
 */
public abstract class ReviewInfo {
    public abstract PendingIntent getPendingIntent();

    public abstract boolean isNoOp();

    public final PendingIntent zza() {
        return getPendingIntent();
    }

    public final boolean zzb() {
        return isNoOp();
    }
}
