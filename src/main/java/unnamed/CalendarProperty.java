/*
 * Adds only a serialization version and two protected constructors, with and without parameters,
 * which hand name, parameters and factory on to PropertyBase unchanged.
 */
package unnamed;

/**
 * Base of the concrete calendar properties; the same contract as PropertyBase.
 */
public abstract class CalendarProperty extends PropertyBase {
    private static final long serialVersionUID = 1L;

    protected CalendarProperty(String name, PropertyFactory factory) {
        super(name, factory);
    }

    protected CalendarProperty(String name, ParameterList parameters, PropertyFactory factory) {
        super(name, parameters, factory);
    }
}
