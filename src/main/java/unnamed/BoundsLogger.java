/*
 * Holds a fixed log tag and one shared instance of this class, created when the class loads.
 */
package unnamed;

/**
 * Log tag of the window bounds code, and the default instance of its bounds computation.
 */
public final class BoundsLogger {
    public static final String TAG = "BoundsHelper";
    public static final BoundsLogger DEFAULT = new BoundsLogger();
}
