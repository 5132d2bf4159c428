/*
 * Wraps one MetricsReport, which MetricsSummaryEncoder writes as its only field.
 */
package unnamed;

/**
 * The message that carries client metrics.
 */
public final class MetricsSummary {
    public final MetricsReport report;

    public MetricsSummary(MetricsReport report) {
        this.report = report;
    }
}
