/*
 * Pairs a log source name with its drop counters, one counter per reason, as MetricsTask groups
 * them.
 */
package unnamed;

import java.util.List;

/**
 * Drop counts of one log source (transport name).
 */
public final class MetricsSource {
    public final String logSource;
    public final List<MetricsCounter> counters;

    public MetricsSource(String logSource, List<MetricsCounter> counters) {
        this.logSource = logSource;
        this.counters = counters;
    }
}
