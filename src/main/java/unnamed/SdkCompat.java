/*
 * Computes once, at class load, whether the device runs API level 27 or later, and holds a cached
 * reflective Method plus an initialized flag.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class SdkCompat {

    public static final boolean isApi27OrLater;

    static {
        isApi27OrLater = Build.VERSION.SDK_INT >= 27;
    }

    public static Method cachedMethod;
    public static boolean initialized;
}
