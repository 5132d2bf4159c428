/*
 * Holds the text value of a CONTACT property. Every constructor passes the CONTACT name and the
 * shared PropertyScribeIndex to the base class, and validation checks only how many times
 * parameters repeat.
 */
package unnamed;

public class ContactProperty extends CalendarProperty implements TextValued {
    private static final long serialVersionUID = -4776654229643771385L;
    private String value;

    public ContactProperty(String str) {
        super("CONTACT", PropertyScribeIndex.getInstance());
        setValue(str);
    }

    public ContactProperty(ParameterList parameterList, String str) {
        super("CONTACT", parameterList, PropertyScribeIndex.getInstance());
        setValue(str);
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final void setValue(String str) {
        this.value = str;
    }

    @Override
    public final void validate() throws ValidationException {
        // ALTREP and LANGUAGE may each appear at most once. The text value itself is never
        // checked, so a null or empty value still passes.
        ParameterValidator.getInstance().assertOneOrLess("ALTREP", getParameters());
        ParameterValidator.getInstance().assertOneOrLess("LANGUAGE", getParameters());
    }

    /**
     * Leaves the value null until setValue is called.
     */
    public ContactProperty() {
        super("CONTACT", PropertyScribeIndex.getInstance());
    }
}
