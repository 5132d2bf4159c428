/*
 * Abstract base that forwards both constructor forms, with and without a parameter list, to
 * DateProperty; serialVersionUID fixes its serial form.
 */
package unnamed;

/**
 * Date property whose values are kept in UTC (the subclasses mark their dates UTC).
 */
public abstract class UtcDateProperty extends DateProperty {
    private static final long serialVersionUID = 1L;

    protected UtcDateProperty(String name, PropertyFactory factory) {
        super(name, factory);
    }

    protected UtcDateProperty(String name, ParameterList parameters, PropertyFactory factory) {
        super(name, parameters, factory);
    }
}
