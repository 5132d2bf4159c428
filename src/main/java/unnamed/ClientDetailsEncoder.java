/*
 * Writes a ClientInfo as two fields, clientType as field 1 and androidClientInfo as field 2, into
 * the given sink; the single INSTANCE serves every call.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Writes the client of a log request.
 */
public final class ClientDetailsEncoder implements EncoderConfig.FieldEncoder {
    public static final ClientDetailsEncoder INSTANCE = new ClientDetailsEncoder();

    @Override
    public void encode(Object value, EncoderConfig.Fields out) throws IOException, EncodingException {
        // value must be a ClientInfo; anything else throws ClassCastException.
        ClientInfo v = (ClientInfo) value;
        out.add("clientType", 1, v.clientType);
        out.add("androidClientInfo", 2, v.androidClientInfo);
    }
}
