/*
 * Calendar property named STREET-ADDRESS that holds one text value. It can be built empty, from a
 * value, or from parameters and a value. All three constructors use the shared scribe index.
 */
package unnamed;

public class StreetAddressProperty extends CalendarProperty implements
        TextValued {

	/**
	 * Fixed serialization id; changing it breaks reading instances that were serialized earlier.
	 */
	private static final long serialVersionUID = 6352997029056626656L;

    private String value;

	public StreetAddressProperty() {
        super("STREET-ADDRESS", PropertyScribeIndex.getInstance());
	}

    public StreetAddressProperty(ParameterList parameters, String value) {
        super("STREET-ADDRESS", parameters, PropertyScribeIndex.getInstance());
        setValue(value);
    }

    public StreetAddressProperty(String value) {
        super("STREET-ADDRESS", PropertyScribeIndex.getInstance());
        setValue(value);
    }

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public final void validate() {

    }

    @Override
    public final void setValue(String value) {
        this.value = value;
    }

}
