/*
 * Splits a recurrence rule value at semicolons into name=value parts and stores them in insertion
 * order. toString joins them back in that same order. The second constructor builds a rule from
 * only FREQ and COUNT, and get reads one part back by its stored name.
 */
package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A recurrence rule value (RRULE, EXRULE) such as FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE, kept as its
 * parts in the order written (names upper-cased). RecurrenceIterable expands it into dates.
 */
public class RecurrenceRule implements Serializable {
    private static final long serialVersionUID = 1L;
    private final Map<String, String> parts = new LinkedHashMap<>();

    public RecurrenceRule(String value) {
        // A part with no '=' is dropped, and so is one that starts with '=' (eq is 0). For
        // "FREQ=WEEKLY;;X" only FREQ is kept. A repeated name keeps its first position but takes
        // the last value.
        for (String part : value.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                parts.put(part.substring(0, eq).trim().toUpperCase(), part.substring(eq + 1).trim());
            }
        }
    }

    /** A rule of the given frequency that ends after count occurrences. */
    public RecurrenceRule(String frequency, int count) {
        parts.put("FREQ", frequency);
        parts.put("COUNT", String.valueOf(count));
    }

    /** The value of one part (FREQ, COUNT, BYDAY ...), or null when the rule has none. */
    public final String get(String name) {
        // Lookup uses the exact key, and names were stored upper-cased, so pass "FREQ" and not
        // "freq".
        return parts.get(name);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : parts.entrySet()) {
            // The separator goes before every part but the first, so FREQ DAILY with COUNT 3 gives
            // "FREQ=DAILY;COUNT=3" with no leading or trailing semicolon.
            b.append(b.length() == 0 ? "" : ";").append(e.getKey()).append('=').append(e.getValue());
        }
        return b.toString();
    }
}
