/*
 * Stateless encoder that writes the count as field 1 and the reason as field 3; no field 2 is
 * written.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Writes one drop count with its reason number.
 */
public final class MetricsCounterEncoder implements EncoderConfig.FieldEncoder {
    public static final MetricsCounterEncoder INSTANCE = new MetricsCounterEncoder();

    @Override
    public void encode(Object value, EncoderConfig.Fields out) throws IOException, EncodingException {
        // value must be a MetricsCounter, or the cast throws ClassCastException.
        MetricsCounter v = (MetricsCounter) value;
        out.add("eventsDroppedCount", 1, v.count);
        out.add("reason", 3, v.reason);
    }
}
