/*
 * Immutable record of one logged event: wall-clock and uptime timestamps in milliseconds, an
 * optional event code, one of two payload forms, the timezone offset in seconds and network
 * details.
 */
package unnamed;

/**
 * One event of a log request. The payload is sourceExtension (protobuf bytes) or jsonPayload
 * (JSON text); the other is null.
 */
public final class LogEntry extends EventEntryImpl {
    public final long eventTimeMs;
    /**
     * Boxed so an event without a code can carry null.
     */
    public final Integer eventCode;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String jsonPayload;
    public final long timezoneOffsetSeconds;
    public final NetworkInfo networkInfo;

    public LogEntry(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String jsonPayload, long timezoneOffsetSeconds, NetworkInfo networkInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        // The array is kept as passed, so later changes to it by the caller show through.
        this.sourceExtension = sourceExtension;
        this.jsonPayload = jsonPayload;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkInfo = networkInfo;
    }
}
