/*
 * Writes the wrapped report as nested field 1, so the report's own fields sit one level down in
 * the output.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Writes the message that wraps the client metrics.
 */
public final class MetricsSummaryEncoder implements EncoderConfig.FieldEncoder {
    public static final MetricsSummaryEncoder INSTANCE = new MetricsSummaryEncoder();

    @Override
    public void encode(Object value, EncoderConfig.Fields out) throws IOException, EncodingException {
        // value must be a MetricsSummary, or the cast throws.
        MetricsSummary v = (MetricsSummary) value;
        out.add("clientMetrics", 1, v.report);
    }
}
