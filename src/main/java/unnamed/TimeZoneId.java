package unnamed;

/**
 * Defines a TZID property parameter.
 */

public class TimeZoneId extends PropertyParameter implements TextValued {

    public static final String PREFIX = "/";

    private String value;

    /**
     * @return the value
     */
    @Override
	public final String getValue() {
        return value;
    }

    /**
     * @param aValue the value to set
     */
    public TimeZoneId(final String aValue) {
        super("TZID", FactoryMap.getInstance());
        // Stored unquoted, so getValue returns the value without surrounding quotes.
        value = StringConverter.unquote(aValue);
    }

    private static final long serialVersionUID = 2366516258055857879L;
}
