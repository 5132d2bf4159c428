/*
 * Immutable pair of used and maximum bytes, filled by MetricsTask and written by
 * MetricsUsageEncoder.
 */
package unnamed;

/**
 * Bytes the event store uses, and the most it may use.
 */
public final class MetricsUsage {
    public final long currentBytes;
    public final long maxBytes;

    public MetricsUsage(long currentBytes, long maxBytes) {
        this.currentBytes = currentBytes;
        this.maxBytes = maxBytes;
    }
}
