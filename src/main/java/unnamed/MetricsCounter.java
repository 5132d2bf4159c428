/*
 * Immutable pair of a summed drop count and its reason number, written by MetricsCounterEncoder.
 */
package unnamed;

/**
 * Number of events dropped for one reason (a DropReason number).
 */
public final class MetricsCounter {
    public final long count;
    public final int reason;

    public MetricsCounter(long count, int reason) {
        this.count = count;
        this.reason = reason;
    }
}
