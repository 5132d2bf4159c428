/*
 * Calendar property named LOCALITY that holds a free-form text value and uses the shared property
 * scribe index; the value may be null and is never checked.
 */
package unnamed;

public class LocalityProperty extends CalendarProperty implements TextValued {

    private static final long serialVersionUID = -2324296161017475527L;

    private String value;

    public LocalityProperty() {
        super("LOCALITY", PropertyScribeIndex.getInstance());
    }

    public LocalityProperty(String value) {
        // Chains to the no-arg constructor so the name and index are set before the value.
        this();
        setValue(value);
    }

    public LocalityProperty(ParameterList parameterList, String value) {
        super("LOCALITY", parameterList, PropertyScribeIndex.getInstance());
        setValue(value);
    }

    /**
     * @return Returns the value.
     */
    @Override
    public final String getValue() {
        return value;
    }

    /**
     * @param value
     *            The value to set.
     */
    @Override
    public final void setValue(final String value) {
        this.value = value;
    }

    @Override
    public final void validate() {
        // All values are valid
    }

}
