/*
 * Writes the wrapped MetricsUsage as nested field 1; when MetricsEncoder writes the message, a
 * null usage leaves the field out.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Writes the store-wide metrics.
 */
public final class MetricsStorageEncoder implements EncoderConfig.FieldEncoder {
    public static final MetricsStorageEncoder INSTANCE = new MetricsStorageEncoder();

    @Override
    public void encode(Object value, EncoderConfig.Fields out) throws IOException, EncodingException {
        MetricsStorage v = (MetricsStorage) value;
        out.add("storageMetrics", 1, v.storage);
    }
}
