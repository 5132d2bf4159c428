/*
 * Keeps the EXDATE dates as a list and converts between that list and the comma-separated property
 * text. setValue fills the list and getValue writes it back out.
 */
package unnamed;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * EXDATE: the comma-separated dates (DATE or DATE-TIME, in the TZID zone when given) that a
 * recurring event skips.
 */
public class ExdateProperty extends CalendarProperty {
    private static final long serialVersionUID = 1L;
    private final List<DateTimeValue> dates = new ArrayList<>();

    public ExdateProperty() {
        super("EXDATE", PropertyScribeIndex.getInstance());
    }

    /** The excluded dates, in the order written. */
    public final List<DateTimeValue> getDates() {
        // Returns the live list, so adding to it changes what getValue writes.
        return dates;
    }

    @Override
    public final String getValue() {
        StringBuilder b = new StringBuilder();
        for (DateTimeValue d : dates) {
            // No comma goes before the first date; an empty list gives empty text.
            b.append(b.length() == 0 ? "" : ",").append(d);
        }
        return b.toString();
    }

    /** Replaces the dates; throws ParseException for an entry that is no date. */
    @Override
    public final void setValue(String value) throws ParseException {
        // The list is cleared before parsing, so a ParseException partway through leaves only the
        // dates that came before the bad part.
        dates.clear();
        PropertyParameter tzid = getParameter("TZID");
        // Without a TZID parameter the zone stays null.
        java.util.TimeZone zone = tzid == null ? null : java.util.TimeZone.getTimeZone(tzid.getValue());
        for (String part : value.split(",")) {
            String s = part.trim();
            // Parts that are blank after trimming are skipped, so "a,,b" yields two dates.
            if (s.length() > 0) {
                dates.add(s.indexOf('T') >= 0 ? new DateValue(s, zone) : new DateTimeValue(s));
            }
        }
    }

    @Override
    public final void validate() throws ValidationException {
        // TZID may appear at most once; a second one fails validation.
        ParameterValidator.getInstance().assertOneOrLess("TZID", getParameters());
    }
}
