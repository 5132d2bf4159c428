package unnamed;

/**
 * Date property whose values are kept in UTC (the subclasses mark their dates UTC).
 */
public abstract class mn3 extends DateProperty {
    private static final long serialVersionUID = 1L;

    protected mn3(String name, PropertyFactory factory) {
        super(name, factory);
    }

    protected mn3(String name, ParameterList parameters, PropertyFactory factory) {
        super(name, parameters, factory);
    }
}
