/*
 * Writes the seven fields of a LogEntry under their names and field numbers 1 to 7, in number
 * order, to the output it is given.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Writes one event of a log request; the JSON payload goes out as proto3 JSON text.
 */
public final class EventEntryEncoder implements EncoderConfig.FieldEncoder {
    /**
     * Holds no state, so the one shared instance serves every request.
     */
    public static final EventEntryEncoder INSTANCE = new EventEntryEncoder();

    @Override
    public void encode(Object value, EncoderConfig.Fields out) throws IOException, EncodingException {
        // A value that is not a LogEntry fails here with ClassCastException.
        LogEntry v = (LogEntry) value;
        out.add("eventTimeMs", 1, v.eventTimeMs);
        out.add("eventCode", 2, v.eventCode);
        out.add("eventUptimeMs", 3, v.eventUptimeMs);
        out.add("sourceExtension", 4, v.sourceExtension);
        out.add("sourceExtensionJsonProto3", 5, v.jsonPayload);
        out.add("timezoneOffsetSeconds", 6, v.timezoneOffsetSeconds);
        out.add("networkConnectionInfo", 7, v.networkInfo);
    }
}
