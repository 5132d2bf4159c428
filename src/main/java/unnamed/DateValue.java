/*
 * Extends the DATE value with a time of day, a UTC flag and an optional zone. The flag and the
 * zone decide both how text is parsed and how it is written back.
 */
package unnamed;

import java.text.ParseException;

/**
 * A calendar DATE-TIME value, written as yyyyMMdd'T'HHmmss: in UTC with a trailing Z when utc is
 * set, else as local time of its zone (the default zone when none is given).
 */
public class DateValue extends DateTimeValue {
    private static final long serialVersionUID = 1L;
    private static final java.util.TimeZone UTC = java.util.TimeZone.getTimeZone("UTC");
    private boolean utc;
    private java.util.TimeZone zone;

    public DateValue() {
    }

    /**
     * The superclass constructor without arguments gives the current time, and this constructor
     * only sets the flag.
     */
    public DateValue(boolean utc) {
        this.utc = utc;
    }

    /** Parses a value; one ending in Z is UTC, any other is local time in zone. */
    public DateValue(String value, java.util.TimeZone zone) throws ParseException {
        // The instant is computed in a static helper because it must be ready before the
        // superclass constructor runs.
        super(parse(value, zone));
        // The flag is taken from the text, so a value read with a trailing Z is written with Z
        // again.
        this.utc = value.endsWith("Z");
        this.zone = zone;
    }

    private static long parse(String value, java.util.TimeZone zone) throws ParseException {
        boolean utc = value.endsWith("Z");
        // The Z is cut off before parsing because the pattern has no zone field; the formatter is
        // set to UTC instead.
        String text = utc ? value.substring(0, value.length() - 1) : value;
        return format("yyyyMMdd'T'HHmmss", utc ? UTC : zone).parse(text).getTime();
    }

    public final void setUtc(boolean utc) {
        this.utc = utc;
    }

    @Override
    public String toString() {
        // With utc set, the zone is ignored and Z is appended, so 20240305T090000Z round-trips
        // unchanged. After setUtc(true), a local value is written as the same instant in UTC.
        return format("yyyyMMdd'T'HHmmss", utc ? UTC : zone).format(this) + (utc ? "Z" : "");
    }
}
