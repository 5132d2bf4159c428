/*
 * Picks a window-bounds strategy by SDK level, returning shared provider instances rather than
 * building a new provider on each call.
 */
package unnamed;

import android.os.Build;

/**
 * Chooses how to compute an activity's window bounds on this platform version.
 */
public final class ActivityBoundsProviders {
    /**
     * API 30 and later ask the window manager; API 29 reads the window configuration; earlier
     * versions also look at the display and its cutout.
     */
    public static ActivityBoundsProvider getDefault() {
        if (Build.VERSION.SDK_INT >= 30) {
            return WindowBoundsProvider.defaultInstance;
        }
        // Reached only below API 30: API 29 gets BoundsProvider.INSTANCE, and lower levels get
        // BoundsProvider.IntegrityKt.
        return Build.VERSION.SDK_INT >= 29 ? BoundsProvider.INSTANCE : BoundsProvider.IntegrityKt;
    }
}
