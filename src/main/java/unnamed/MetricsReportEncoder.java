/*
 * Writes a MetricsReport's window, per-source list, global metrics and namespace as fields 1 to 4.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Writes the client metrics.
 */
public final class MetricsReportEncoder implements EncoderConfig.FieldEncoder {
    public static final MetricsReportEncoder INSTANCE = new MetricsReportEncoder();

    @Override
    public void encode(Object value, EncoderConfig.Fields out) throws IOException, EncodingException {
        MetricsReport v = (MetricsReport) value;
        out.add("window", 1, v.window);
        // A list value; MetricsEncoder repeats field 2 once per element, each as a nested message.
        out.add("logSourceMetrics", 2, v.sources);
        out.add("globalMetrics", 3, v.global);
        out.add("appNamespace", 4, v.appNamespace);
    }
}
