/*
 * Encodes a BatchedLogRequest as one field, logRequest with number 1, holding its logRequests.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Writes a batch of log requests.
 */
public final class RequestBatchEncoder implements EncoderConfig.FieldEncoder {
    public static final RequestBatchEncoder INSTANCE = new RequestBatchEncoder();

    @Override
    public void encode(Object value, EncoderConfig.Fields out) throws IOException, EncodingException {
        // The cast throws ClassCastException if this encoder is handed any other type.
        BatchedLogRequest v = (BatchedLogRequest) value;
        out.add("logRequest", 1, v.logRequests);
    }
}
