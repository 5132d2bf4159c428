/*
 * Named property container. Lookups by name go to the inherited property list. validate first runs
 * the component-level validator, then, if asked, each property's own check. Subclasses change
 * validation by overriding getValidator, which here returns a no-op.
 */
package unnamed;

import java.io.Serializable;

/**
 * A calendar component (VEVENT, VTODO, X-... ): a name and its properties.
 */
public class BaseComponent extends PropertyContainer implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Validator that accepts everything. */
    public static final Validatable EMPTY_VALIDATOR = () -> { };

    private final String name;

    public BaseComponent() {
        // The name is null with this constructor.
        this(null);
    }

    public BaseComponent(String name) {
        this.name = name;
    }

    public BaseComponent(String name, PropertyEntries properties) {
        super(properties);
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    /** The first property with this name, or null. */
    public final PropertyBase getProperty(String name) {
        return getProperties().getProperty(name);
    }

    /** Every property with this name, in file order. */
    public final PropertyEntries getProperties(String name) {
        return getProperties().getProperties(name);
    }

    /** Runs this component's validator, then, when recurse is set, each property's own checks. */
    public void validate(boolean recurse) throws ValidationException {
        // A new DataContext is created for every validate call.
        getValidator(new DataContext()).validate();
        if (recurse) {
            // Without recurse, the properties are not checked at all.
            validateProperties();
        }
    }

    protected final void validateProperties() throws ValidationException {
        for (PropertyBase p : getProperties()) {
            // The first property that fails ends the loop by throwing.
            p.validate();
        }
    }

    public Validatable getValidator(DataContext context) {
        return EMPTY_VALIDATOR;
    }
}
