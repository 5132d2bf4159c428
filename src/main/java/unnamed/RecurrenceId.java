package unnamed;

/**
 * Defines a RECURRENCE-ID property.
 */
public class RecurrenceId extends DateProperty {

    /**
	 * @param tzId the time-zone identifier
	 */
	public RecurrenceId(final TimeZoneHolder tzId) {
        // The time-zone constructors pass tzId to the base. Date constructors use setDate, and
        // string constructors use setValue to parse.
        super("RECURRENCE-ID", tzId, PropertyScribeIndex.getInstance());
    }

    /**
	 * @param date the date
	 */
	public RecurrenceId(final DateTimeValue date) {
        super("RECURRENCE-ID", PropertyScribeIndex.getInstance());
        setDate(date);
    }

    /**
	 * Creates a new property with the specified parameters and value.
	 * @param params the property parameters
	 * @param date the property value
	 */
	public RecurrenceId(final ParameterList params, final DateTimeValue date) {
        super("RECURRENCE-ID", params, PropertyScribeIndex.getInstance());
        setDate(date);
    }

	/**
	 * @param value the date value
	 */
	public RecurrenceId(final String value) {
		super("RECURRENCE-ID", PropertyScribeIndex.getInstance());
		setValue(value);
	}

	/**
	 * @param value the date value
	 * @param tzId the time-zone identifier
	 */
	public RecurrenceId(final String value, final TimeZoneHolder tzId) {
		super("RECURRENCE-ID", tzId, PropertyScribeIndex.getInstance());
        setValue(value);
    }

    /**
     * Creates a new property with the specified parameters and value.
     * @param params the property parameters
     * @param value the property value
     */
    public RecurrenceId(final ParameterList params, final String value) {
        super("RECURRENCE-ID", params, PropertyScribeIndex.getInstance());
        setValue(value);
    }

    /**
     * Creates a new property.
     */
    public RecurrenceId() {
        super("RECURRENCE-ID", PropertyScribeIndex.getInstance());
        // With no value given, a new DateValue is used.
        setDate(new DateValue());
    }

    /**
     * Validates the property; the RANGE parameter may appear at most once.
     */
    @Override
	public final void validate() throws ValidationException {
        // Base checks run before the RANGE count.
        super.validate();
        final ParameterList ps = getParameters();
        ParameterValidator.getInstance().assertOneOrLess("RANGE", ps);
    }

    private static final long serialVersionUID = 4456883817126011006L;
}
