package unnamed;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A calendar DURATION such as P1W, PT1H30M or -P2DT12H, kept as a signed number of seconds.
 * Whole weeks are written in weeks, anything else in days, hours, minutes and seconds.
 */
public class DurationValue implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Pattern FORMAT = Pattern.compile(
            "([+-])?P(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?");
    private final long seconds;

    /** The time from start to end (negative when end comes first). */
    public DurationValue(Date start, Date end) {
        seconds = (end.getTime() - start.getTime()) / 1000L;
    }

    /** Parses the text form; throws IllegalArgumentException when it is no duration. */
    public DurationValue(String value) {
        Matcher m = FORMAT.matcher(value.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("Invalid duration: " + value);
        }
        long[] unit = {604800L, 86400L, 3600L, 60L, 1L};
        long total = 0;
        for (int i = 0; i < unit.length; i++) {
            if (m.group(i + 2) != null) {
                total += Long.parseLong(m.group(i + 2)) * unit[i];
            }
        }
        seconds = "-".equals(m.group(1)) ? -total : total;
    }

    public long getSeconds() {
        return seconds;
    }

    @Override
    public String toString() {
        long s = Math.abs(seconds);
        StringBuilder b = new StringBuilder(seconds < 0 ? "-P" : "P");
        if (s > 0 && s % 604800L == 0) {
            return b.append(s / 604800L).append('W').toString();
        }
        if (s >= 86400L) {
            b.append(s / 86400L).append('D');
        }
        s %= 86400L;
        if (s > 0 || b.length() <= 2) {
            b.append('T');
            if (s >= 3600L) {
                b.append(s / 3600L).append('H');
            }
            if (s % 3600L >= 60L) {
                b.append(s % 3600L / 60L).append('M');
            }
            if (s % 60L > 0 || s == 0) {
                b.append(s % 60L).append('S');
            }
        }
        return b.toString();
    }
}
