/*
 * Logging helpers under the "TransportRuntime." prefix, built the same way as TransportLogger,
 * plus c, which always returns null.
 */
package unnamed;

import android.util.Log;

/** Logging of the transport runtime under "TransportRuntime."-prefixed tags. */
public final class TransportLogging {
    private TransportLogging() {
    }

    /** The log tag of a component. */
    public static String A(String tag) {
        // Example: "Scheduler" becomes "TransportRuntime.Scheduler".
        return "TransportRuntime." + tag;
    }

    /** Logs an error with its cause. */
    public static void q(Throwable e, String tag, String message) {
        String t = A(tag);
        if (Log.isLoggable(t, Log.ERROR)) Log.e(t, message, e);
    }

    /**
     * The semantics entry of a layout node (merged or not). Layout nodes here carry no semantics
     * configuration, so there is none: null, and a semantics hit-test pass never intercepts.
     */
    public static Object c(LayoutNode node, boolean mergingEnabled) {
        // Ignores both arguments, so every caller gets null whatever node it passes.
        return null;
    }

    /** Logs a debug line formatted with one argument. */
    public static void p(String tag, String format, Object arg) {
        String t = A(tag);
        // The message is formatted only when debug level is loggable for the prefixed tag.
        if (Log.isLoggable(t, Log.DEBUG)) Log.d(t, String.format(format, arg));
    }
}
