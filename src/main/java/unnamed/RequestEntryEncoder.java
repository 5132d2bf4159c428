/*
 * Encodes a LogRequest as seven named fields numbered 1 to 7 in the order written, from
 * requestTimeMs to qosTier.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Writes a log request: times, client, log source and its events.
 */
public final class RequestEntryEncoder implements EncoderConfig.FieldEncoder {
    public static final RequestEntryEncoder INSTANCE = new RequestEntryEncoder();

    @Override
    public void encode(Object value, EncoderConfig.Fields out) throws IOException, EncodingException {
        LogRequest v = (LogRequest) value;
        // Each name and number pair identifies the field in the encoded output, so renaming or
        // renumbering one changes that form.
        out.add("requestTimeMs", 1, v.requestTimeMs);
        out.add("requestUptimeMs", 2, v.requestUptimeMs);
        out.add("clientInfo", 3, v.clientInfo);
        out.add("logSource", 4, v.logSource);
        out.add("logSourceName", 5, v.logSourceName);
        // The whole logEvents collection goes under the singular name logEvent, number 6.
        out.add("logEvent", 6, v.logEvents);
        out.add("qosTier", 7, v.qosTier);
    }
}
