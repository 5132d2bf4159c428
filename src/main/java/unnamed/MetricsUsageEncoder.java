/*
 * Writes the current byte count as field 1 and the limit as field 2; under MetricsEncoder, a count
 * of 0 is left out of the output.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Writes the storage use of the event store.
 */
public final class MetricsUsageEncoder implements EncoderConfig.FieldEncoder {
    public static final MetricsUsageEncoder INSTANCE = new MetricsUsageEncoder();

    @Override
    public void encode(Object value, EncoderConfig.Fields out) throws IOException, EncodingException {
        MetricsUsage v = (MetricsUsage) value;
        out.add("currentCacheSizeBytes", 1, v.currentBytes);
        out.add("maxCacheSizeBytes", 2, v.maxBytes);
    }
}
