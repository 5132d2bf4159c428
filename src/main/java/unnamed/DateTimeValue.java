/*
 * Parses and formats eight-digit dates with a strict US-locale formatter in the default zone. The
 * same format helper also serves DateValue, with other patterns and zones.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A calendar DATE value (no time of day): local midnight of the day, written as yyyyMMdd.
 */
public class DateTimeValue extends Date {
    private static final long serialVersionUID = 1L;

    public DateTimeValue() {
    }

    public DateTimeValue(long time) {
        super(time);
    }

    public DateTimeValue(String value) throws ParseException {
        // Parsing is non-lenient, so 20240230 throws ParseException instead of rolling over into
        // March.
        super(format("yyyyMMdd", null).parse(value).getTime());
    }

    /** A strict formatter in the given zone, or the default zone for null. */
    static SimpleDateFormat format(String pattern, java.util.TimeZone zone) {
        // A fresh formatter is made on each call, so no SimpleDateFormat instance, which keeps
        // mutable state while parsing, is shared between callers. Locale.US keeps the digits
        // ASCII.
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setLenient(false);
        if (zone != null) {
            f.setTimeZone(zone);
        }
        return f;
    }

    @Override
    public String toString() {
        return format("yyyyMMdd", null).format(this);
    }
}
