/*
 * Validates an iCalendar component whose name must carry the X- prefix, and optionally validates
 * its properties too.
 */
package unnamed;

/**
 * Represents a component in an iCalendar object.
 */
public class ExperimentalComponent extends BaseComponent {
    private static final long serialVersionUID = -3622674849097714927L;

    /**
     * @param name the component name
     */
    public ExperimentalComponent(String name) {
        super(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void validate(boolean recurse) throws ValidationException {
        // Enabling the ical4j.validation.relaxed hint skips the prefix check; property checks run
        // only when recurse is true.
        if (!IcalHints.isHintEnabled("ical4j.validation.relaxed")) {
            if (!getName().startsWith("X-")) {
                throw new ValidationException("Experimental components must have the following prefix: X-");
            }
        }

        if (recurse) {
            validateProperties();
        }
    }

    /**
     * @param name   the component name
     */
    public ExperimentalComponent(String name, PropertyEntries properties) {
        super(name, properties);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Validatable getValidator(DataContext context) {
        // Returns the shared EMPTY_VALIDATOR for every context rather than a component-specific
        // validator.
        return EMPTY_VALIDATOR;
    }
}
