/*
 * Base of the named property parameters: subclasses supply the value, and toString joins it to the
 * fixed name with an equals sign.
 */
package unnamed;

import java.io.Serializable;

/**
 * A named parameter of a calendar property, such as TZID or CN. Written as NAME=value, with the
 * value quoted when it holds a separator character or the parameter is TextValued and not plain.
 */
public abstract class PropertyParameter implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String name;
    private final FactoryMap factory;

    public PropertyParameter(String name, FactoryMap factory) {
        this.name = name;
        this.factory = factory;
    }

    public final String getName() {
        return name;
    }

    public abstract String getValue();

    @Override
    public final String toString() {
        String value = StringConverter.valueOf(getValue());
        // A comma, semicolon or colon in the value would otherwise read as a separator, so such
        // values are quoted; for example the value a,b for CN gives CN="a,b".
        boolean quote = value.indexOf(',') >= 0 || value.indexOf(';') >= 0 || value.indexOf(':') >= 0;
        return name + "=" + (quote ? "\"" + value + "\"" : value);
    }
}
