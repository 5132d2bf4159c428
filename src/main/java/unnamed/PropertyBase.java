/*
 * Base of calendar properties: it holds the name, parameter list and factory fixed at construction
 * and builds the content line, while subclasses own parsing the value (setValue), formatting it
 * (getValue) and checking it (validate).
 */
package unnamed;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.text.ParseException;

/**
 * A calendar property: a name, its parameters and a text value that each subclass parses into
 * its own form. toString gives the content line as written in an ICS file (without folding).
 */
public abstract class PropertyBase implements Serializable {
    /**
     * Fixed, so serialized properties keep matching this class.
     */
    private static final long serialVersionUID = 1L;
    private final String name;
    private final ParameterList parameters;
    private final PropertyFactory factory;

    protected PropertyBase(String name, PropertyFactory factory) {
        // Starts with a fresh, empty parameter list.
        this(name, new ParameterList(), factory);
    }

    protected PropertyBase(String name, ParameterList parameters, PropertyFactory factory) {
        this.name = name;
        this.parameters = parameters;
        this.factory = factory;
    }

    public final String getName() {
        return name;
    }

    public final ParameterList getParameters() {
        return parameters;
    }

    /** The first parameter with this name, or null. */
    public final PropertyParameter getParameter(String name) {
        return parameters.getParameter(name);
    }

    public abstract String getValue();

    /**
     * Parse failures in a subclass surface as URISyntaxException or ParseException.
     */
    public abstract void setValue(String value) throws URISyntaxException, ParseException;

    public abstract void validate() throws ValidationException;

    /**
     * Final, so every subclass renders the same order: name, parameters, colon, value.
     */
    @Override
    public final String toString() {
        return name + parameters + ":" + StringConverter.valueOf(getValue());
    }
}
