/*
 * A calendar property with a plain String value; validation only limits how often certain
 * parameters appear.
 */
package unnamed;

/**
 * ATTENDEE: the calendar address (usually mailto:) of one participant; CN, PARTSTAT, ROLE ... are
 * its parameters.
 */
public class IndexedProperty extends CalendarProperty {
    private static final long serialVersionUID = 1L;
    /**
     * Kept apart from the parameters; null until setValue is called.
     */
    private String value;

    public IndexedProperty() {
        super("ATTENDEE", PropertyScribeIndex.getInstance());
    }

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    public final void validate() throws ValidationException {
        // Checks the four names in order with assertOneOrLess; other parameters and the value are
        // not checked here.
        for (String name : new String[]{"CN", "PARTSTAT", "ROLE", "RSVP"}) {
            ParameterValidator.getInstance().assertOneOrLess(name, getParameters());
        }
    }
}
