/*
 * Holds the device API level, read once from Build.VERSION.SDK_INT when the class loads.
 */
package unnamed;

import android.os.Build;

/**
 * The platform version that decides whether the system trace is available (it is from API 18).
 */
public final class TraceConfig {
    public static final int version = Build.VERSION.SDK_INT;
}
