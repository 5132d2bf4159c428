/*
 * Single-field wrapper that nests MetricsUsage one level down in the message.
 */
package unnamed;

/**
 * Store-wide client metrics.
 */
public final class MetricsStorage {
    public final MetricsUsage storage;

    public MetricsStorage(MetricsUsage storage) {
        this.storage = storage;
    }
}
