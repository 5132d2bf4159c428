/*
 * Builds iCalendar DTEND properties. Every constructor passes the fixed name "DTEND" and the
 * shared PropertyScribeIndex instance up to DateProperty. It then optionally applies a string
 * value, a DateTimeValue, a timezone, a parameter list or a UTC flag through inherited setters.
 */
package unnamed;

/**
 * Defines the iCalendar DTEND property.
 */
public class DateTimeEnd extends DateProperty {

    private static final long serialVersionUID = 8107416684717228297L;

    /**
     * Default constructor.
     */
    public DateTimeEnd() {
        super("DTEND", PropertyScribeIndex.getInstance());
    }

    /**
     * Creates a Date Time End component
     *
     * @param value the DTEND value.
     * @param timezone the timezone of the value.
     */
    public DateTimeEnd(final String value, final TimeZone timezone) {
        super("DTEND", timezone, PropertyScribeIndex.getInstance());
        // The string value is applied only after the superclass constructor has received the
        // timezone.
        setValue(value);
    }

    /**
     * Creates a Date Time End component
     *
     * @param value the DTEND value.
     */
    public DateTimeEnd(final String value) {
        super("DTEND", PropertyScribeIndex.getInstance());
        setValue(value);
    }

    /**
     * @param timezone the timezone you are going to add data in.
     */
    public DateTimeEnd(final TimeZone timezone) {
        super("DTEND", timezone, PropertyScribeIndex.getInstance());
    }

    /**
     * @param parameterList
     * @param value
     */
    public DateTimeEnd(final ParameterList parameterList, final String value) {
        super("DTEND", parameterList, PropertyScribeIndex.getInstance());
        setValue(value);
    }

    @Override
    public final void validate() throws ValidationException {
        super.validate();
    }

    /**
     * Sets the date first and the UTC flag second, both after the superclass constructor has run.
     */
    public DateTimeEnd(DateTimeValue date, boolean utc) {
        super("DTEND", PropertyScribeIndex.getInstance());
        setDate(date);
        setUtc(utc);
    }

    /**
     * Creates a Date Time End component with the specified date value.
     *
     * @param date the end date
     */
    public DateTimeEnd(final DateTimeValue date) {
        super("DTEND", PropertyScribeIndex.getInstance());
        setDate(date);
    }

    public DateTimeEnd(ParameterList parameterList, DateTimeValue date) {
        super("DTEND", parameterList, PropertyScribeIndex.getInstance());
        setDate(date);
    }
}
