/*
 * Represents the iCalendar DTSTART property as a DateProperty. Every constructor passes the fixed
 * name DTSTART and the shared ParameterFactory instance to the superclass, sometimes with a time
 * zone or a parameter list. Most then set the value, from a DateTimeValue through setDate or from
 * text through setValue. validate adds nothing beyond the superclass check.
 */
package unnamed;

/**
 * The DTSTART date property.
 */
public class StartDateProperty extends DateProperty {

    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = -5707097476081111815L;

    /**
     * Default constructor.
     */
    public StartDateProperty() {

        super("DTSTART", ParameterFactory.getInstance());
    }

    /**
     * Constructor. Provide an object representing an iCal date value.
     *
     * @param aValue Object representing iCal value.
     * @param utc Whether to use the UTC property parameter.
     */
    public StartDateProperty(final DateTimeValue aValue, final boolean utc) {

        super("DTSTART", ParameterFactory.getInstance());
        // setDate runs before setUtc, so the UTC flag is applied once the date is in place.
        setDate(aValue);
        setUtc(utc);
    }

    /**
     * Constructor taking a time zone.
     * @param timezone the time zone
     */
    public StartDateProperty(final TimeZoneHolder timezone) {

        // This constructor sets no value itself; call setDate or setValue afterwards.
        super("DTSTART", timezone, ParameterFactory.getInstance());
    }

    /**
     * Constructor. Provide an object representing an iCal date value.
     * @param aValue Object representing iCal value
     */
    public StartDateProperty(final DateTimeValue aValue) {

        super("DTSTART", ParameterFactory.getInstance());

        setDate(aValue);
    }

    /**
     * Constructor. Provide iCal date value as a string.
     * @see DateProperty#setValue(String)
     * @param value The date
     */
    public StartDateProperty(final String value) {

        super("DTSTART", ParameterFactory.getInstance());
        setValue(value);
    }

    /**
     * Constructor. Provide iCal date value as a string with a specific time
     * zone.
     * @see DateProperty#setValue(String)
     * @param value The date
     * @param timezone the time zone
     */
    public StartDateProperty(final String value,
                             final TimeZoneHolder timezone) {

        // The time zone reaches the superclass before setValue runs, so the text is set on a
        // property that already holds that zone.
        super("DTSTART", timezone, ParameterFactory.getInstance());
        setValue(value);
    }

    /**
     * Constructor taking parameter list.
     * @param params the date param list.
     * @param value the DTSTART date
     */
    public StartDateProperty(final ParameterList params,
                             final String value) {

        // The caller's parameter list goes to the superclass before the value is set.
        super("DTSTART", params, ParameterFactory.getInstance());
        setValue(value);
    }

    /**
     * Constructor. Provide an object representing an iCal date value.
     * @param params the date param list.
     * @param aValue Object representing iCal value
     */
    public StartDateProperty(final ParameterList params,
                             final DateTimeValue aValue) {

        super("DTSTART", params, ParameterFactory.getInstance());

        setDate(aValue);
    }

    @Override
    public final void validate() throws ValidationException {

        // It only delegates, and final stops subclasses from adding checks here.
        super.validate();
    }
}
