/*
 * Immutable start and end pair; MetricsTask sets the start to the last upload time and the end to
 * now.
 */
package unnamed;

/**
 * Time window of client metrics, in wall-clock milliseconds.
 */
public final class MetricsWindow {
    public final long startMs;
    public final long endMs;

    public MetricsWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
