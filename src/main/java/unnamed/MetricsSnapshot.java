/*
 * Concrete MetricsReport with no state of its own; MetricsTask.execute2 returns one filled from
 * the database.
 */
package unnamed;

import java.util.List;

/**
 * The client metrics as the store reads them at one moment (see MetricsTask).
 */
public final class MetricsSnapshot extends MetricsReport {
    public MetricsSnapshot(MetricsWindow window, List<MetricsSource> sources, MetricsStorage global, String appNamespace) {
        super(window, sources, global, appNamespace);
    }
}
