/*
 * Holds the platform API level, read once when the class loads.
 */
package unnamed;

import android.os.Build;

/**
 * Constants of the emoji loading code. INIT is the platform version read before each trace
 * section (see TraceConfig).
 */
public final class EmojiConstants {
    public static final int INIT = Build.VERSION.SDK_INT;
}
