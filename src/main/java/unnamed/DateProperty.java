/*
 * Keeps either a parsed date or, when parsing fails, the raw text, and getValue returns whichever
 * is set. setValue chooses between DateValue and DateTimeValue by the text's shape and picks the
 * zone from TZID or from the constructor. setDate drops the raw text, so the date and the text
 * never disagree.
 */
package unnamed;

import java.text.ParseException;

/**
 * A property whose value is a DATE (yyyyMMdd) or DATE-TIME (yyyyMMdd'T'HHmmss[Z]). Local
 * date-times are read in the zone named by the TZID parameter, else in the zone given to the
 * constructor, else in the device zone. getValue writes the date back in the same form; a value
 * that does not parse is kept as text, with no date.
 */
public abstract class DateProperty extends CalendarProperty {
    private static final long serialVersionUID = 1L;
    private DateTimeValue date;
    private String text;
    private java.util.TimeZone zone;

    protected DateProperty(String name, PropertyFactory factory) {
        super(name, factory);
    }

    protected DateProperty(String name, ParameterList parameters, PropertyFactory factory) {
        super(name, parameters, factory);
    }

    protected DateProperty(String name, TimeZone timeZone, PropertyFactory factory) {
        super(name, factory);
        // Only the java.util zone inside the TimeZone is kept. A null TimeZone leaves zone null,
        // and the default zone then applies.
        this.zone = timeZone == null ? null : timeZone.zone;
    }

    public final DateTimeValue getDate() {
        return date;
    }

    public final void setDate(DateTimeValue date) {
        this.date = date;
        // Clearing text means getValue will write out this date from now on.
        this.text = null;
    }

    /** Switches a DATE-TIME value between UTC (written with Z) and local time. */
    public final void setUtc(boolean utc) {
        // A DATE value has no time of day and so no UTC form; the call does nothing for it.
        if (date instanceof DateValue) {
            ((DateValue) date).setUtc(utc);
        }
    }

    @Override
    public final String getValue() {
        // The parsed date wins. The text is returned only while date is null, for example after a
        // failed parse.
        return date != null ? date.toString() : text;
    }

    @Override
    public final void setValue(String value) {
        // text is set before parsing, so a value that fails to parse still reads back exactly as
        // it was given.
        text = value;
        date = null;
        if (value == null) {
            return;
        }
        PropertyParameter tzid = getParameter("TZID");
        // A TZID parameter overrides the constructor's zone. TimeZone.getTimeZone returns GMT for
        // an ID it does not know.
        java.util.TimeZone valueZone = tzid != null ? java.util.TimeZone.getTimeZone(tzid.getValue()) : zone;
        try {
            // A T anywhere in the text selects DATE-TIME: 20240305T090000 becomes a DateValue,
            // while 20240305 becomes a DateTimeValue.
            date = value.indexOf('T') >= 0 ? new DateValue(value, valueZone) : new DateTimeValue(value);
        } catch (ParseException e) {
            date = null;
        }
    }

    @Override
    public void validate() throws ValidationException {
        // Validation checks only that VALUE and TZID each appear at most once.
        ParameterValidator.getInstance().assertOneOrLess("VALUE", getParameters());
        ParameterValidator.getInstance().assertOneOrLess("TZID", getParameters());
    }
}
