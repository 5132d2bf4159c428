/*
 * Stateless field encoder shared through INSTANCE: it casts the value to NetworkInfo, then writes
 * networkType as field 1 and mobileSubtype as field 2.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Writes the network of an event.
 */
public final class ConnectionDetailsEncoder implements EncoderConfig.FieldEncoder {
    public static final ConnectionDetailsEncoder INSTANCE = new ConnectionDetailsEncoder();

    @Override
    public void encode(Object value, EncoderConfig.Fields out) throws IOException, EncodingException {
        // A value of any other type fails with ClassCastException.
        NetworkInfo v = (NetworkInfo) value;
        out.add("networkType", 1, v.networkType);
        out.add("mobileSubtype", 2, v.mobileSubtype);
    }
}
