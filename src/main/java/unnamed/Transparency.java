package unnamed;

/**
 * Defines a TRANSP property.
 */
public class Transparency extends PropertyBase {

    private String value;

    /**
     * Shared constants. setValue on them throws, so their value cannot change.
     */
    public static final Transparency OPAQUE = new ConstantTransparency("OPAQUE");

    public static final Transparency TRANSPARENT = new ConstantTransparency("TRANSPARENT");

    /**
     * @param aValue the value to set
     */
    @Override
	public void setValue(String aValue) {
        value = aValue;
    }


    /**
     * @return the string value
     */
    @Override
	public final String getValue() {
        return value;
    }

    /**
     * Creates a new property
     */
    public Transparency() {
        // Value stays null until setValue is called.
        super("TRANSP", PropertyScribeIndex.getInstance());
    }

    /**
     * Creates a new property with the specified value.
     * @param value the property value
     */

    public Transparency(String value) {
        super("TRANSP", PropertyScribeIndex.getInstance());
        this.value = value;
    }

    /**
     * Creates a new property with the specified parameters and value.
     * @param parameters the property parameters
     * @param value the property value
     */
    public Transparency(ParameterList parameters, String value) {
        super("TRANSP", parameters, PropertyScribeIndex.getInstance());
        this.value = value;
    }

    /**
	 * This method (contrary to the name), just does nothing
	 */
	@Override
	public final void validate() {
	}

	/**
	 * Constant instance whose only setter, setValue, always throws UnsupportedOperationException.
	 */
	public static final class ConstantTransparency extends Transparency {
        private static final long serialVersionUID = -6595830107310111996L;

        private ConstantTransparency(String aValue) {
            // Built with ParameterList(true) and its value fixed at construction.
            super(new ParameterList(true), aValue);
        }

        @Override
		public void setValue(String newValue) {
            throw new UnsupportedOperationException(
                "Cannot modify constant instances");
        }
    }

    private static final long serialVersionUID = 3801479657311785518L;
}
