/*
 * Enforces how often a named property occurs in a list. Each method throws a ValidationException
 * whose message names the property when the count is wrong, and names match regardless of case.
 */
package unnamed;

/**
 * Checks how often a property occurs in a property list.
 */
public final class PropertyValidator {
    private static final PropertyValidator INSTANCE = new PropertyValidator();

    public static PropertyValidator getInstance() {
        return INSTANCE;
    }

    public void assertOne(String name, PropertyEntries properties) throws ValidationException {
        // Counts every match, so both zero and two occurrences fail.
        if (properties.getProperties(name).size() != 1) {
            throw new ValidationException("Property [" + name + "] must be specified once");
        }
    }

    public void assertOneOrLess(String name, PropertyEntries properties) throws ValidationException {
        if (properties.getProperties(name).size() > 1) {
            throw new ValidationException("Property [" + name + "] must only be specified once");
        }
    }

    public void assertNone(String name, PropertyEntries properties) throws ValidationException {
        // Stops at the first match, so no full count is needed.
        if (properties.getProperty(name) != null) {
            throw new ValidationException("Property [" + name + "] is not applicable");
        }
    }
}
