/*
 * Thin wrapper over Trace.beginSection; each call must be paired with Trace.endSection on the same
 * thread.
 */
package unnamed;

import android.os.Trace;

/**
 * Marks sections in the system trace; each beginSection is closed by Trace.endSection.
 */
public final class TraceHelper {
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }
}
