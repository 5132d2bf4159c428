/*
 * Writes the source name as field 1 and its counter list as field 2, each counter a nested
 * message.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Writes the drop counts of one log source.
 */
public final class MetricsSourceEncoder implements EncoderConfig.FieldEncoder {
    public static final MetricsSourceEncoder INSTANCE = new MetricsSourceEncoder();

    @Override
    public void encode(Object value, EncoderConfig.Fields out) throws IOException, EncodingException {
        // value must be a MetricsSource; any other type makes the cast throw ClassCastException.
        MetricsSource v = (MetricsSource) value;
        out.add("logSource", 1, v.logSource);
        out.add("logEventDropped", 2, v.counters);
    }
}
