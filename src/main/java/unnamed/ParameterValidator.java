/*
 * Rejects a parameter list in which one name, compared ignoring case, appears more than once, and
 * is used through a single shared stateless instance.
 */
package unnamed;

/**
 * Checks how often a parameter occurs in a property's parameter list.
 */
public final class ParameterValidator {
    private static final ParameterValidator INSTANCE = new ParameterValidator();

    public static ParameterValidator getInstance() {
        return INSTANCE;
    }

    public void assertOneOrLess(String name, ParameterList parameters) throws ValidationException {
        // Zero or one occurrence passes, and two or more throw.
        if (parameters.count(name) > 1) {
            throw new ValidationException("Parameter [" + name + "] must only be specified once");
        }
    }
}
