/*
 * Writes startMs as field 1 and endMs as field 2; under MetricsEncoder, either one is left out
 * when it is 0.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Writes the time window of the metrics.
 */
public final class MetricsWindowEncoder implements EncoderConfig.FieldEncoder {
    public static final MetricsWindowEncoder INSTANCE = new MetricsWindowEncoder();

    @Override
    public void encode(Object value, EncoderConfig.Fields out) throws IOException, EncodingException {
        MetricsWindow v = (MetricsWindow) value;
        out.add("startMs", 1, v.startMs);
        out.add("endMs", 2, v.endMs);
    }
}
