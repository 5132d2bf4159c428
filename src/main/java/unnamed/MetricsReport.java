/*
 * Abstract holder of the four parts of a client-metrics message, which MetricsReportEncoder writes
 * as fields 1 to 4; MetricsSnapshot is the concrete form.
 */
package unnamed;

import java.util.List;

/**
 * Client metrics of the event store: the time window since the last metrics upload, drop counts
 * per log source, store-wide figures and the app's package name.
 */
public abstract class MetricsReport {
    public final MetricsWindow window;
    /**
     * One entry per log source; the list is written as repeated field 2.
     */
    public final List<MetricsSource> sources;
    public final MetricsStorage global;
    public final String appNamespace;

    protected MetricsReport(MetricsWindow window, List<MetricsSource> sources, MetricsStorage global, String appNamespace) {
        this.window = window;
        this.sources = sources;
        this.global = global;
        this.appNamespace = appNamespace;
    }
}
