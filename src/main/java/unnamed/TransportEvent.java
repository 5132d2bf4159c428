/*
 * Record of one stored event whose fields never change after construction, plus two lookups into
 * its extras map. The constructor's transportName becomes groupKey.
 */
package unnamed;

import java.util.Map;

/**
 * An event as the transport runtime stores and uploads it: the name of its transport (groupKey, by
 * which uploads group events), an optional code, the encoded payload, the wall-clock and uptime
 * stamps, and string metadata (extras) that the backend adds, read through getInt and getString.
 */
public class TransportEvent {
    public final String groupKey;
    public final Integer code;
    public final EncodedPayload payload;
    public final long eventTimeMs;
    public final long uptimeMs;
    /**
     * Must not be null, because getInt and getString call extras.get on it directly.
     */
    public final Map<String, String> extras;

    public TransportEvent(String transportName, Integer code, EncodedPayload payload, long eventTimeMs, long uptimeMs, Map<String, String> extras) {
        this.groupKey = transportName;
        this.code = code;
        this.payload = payload;
        this.eventTimeMs = eventTimeMs;
        this.uptimeMs = uptimeMs;
        this.extras = extras;
    }

    /** The metadata value under key as a number; 0 when it is missing. */
    public int getInt(String key) {
        String value = extras.get(key);
        // A missing key reads as 0, but a value that is present and not numeric throws
        // NumberFormatException. Example: "42" gives 42, and an absent key gives 0.
        return value == null ? 0 : Integer.parseInt(value);
    }

    /** The metadata value under key; empty when it is missing. */
    public String getString(String key) {
        String value = extras.get(key);
        // A missing key reads as an empty string, so the result is never null.
        return value == null ? "" : value;
    }
}
