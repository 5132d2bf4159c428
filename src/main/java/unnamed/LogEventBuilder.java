/*
 * Mutable fields, all null at start; the boxed time fields let an unset value be told apart from
 * zero.
 */
package unnamed;

/**
 * The parts of one LogEntry as the uploader gathers them; a time field left null is reported as
 * missing.
 */
public final class LogEventBuilder {
    public Long eventTimeMs;
    public Integer eventCode;
    public Long eventUptimeMs;
    public byte[] sourceExtension;
    public String jsonPayload;
    public Long timezoneOffsetSeconds;
    public NetworkInfo networkInfo;
}
