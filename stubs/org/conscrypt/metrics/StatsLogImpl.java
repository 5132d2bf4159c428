// Stand-in for org.conscrypt.metrics.StatsLogImpl (the Android platform build of Conscrypt), which
// no registry serves. Platform metrics are not recorded outside Android's system image.
package org.conscrypt.metrics;

/** Conscrypt's metrics writer; b() writes the pending records (none here). */
public final class StatsLogImpl {
    public static void b(StatsLogImpl log) { }
}
