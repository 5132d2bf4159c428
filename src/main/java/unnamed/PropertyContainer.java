/*
 * Keeps two separate stores: a raw map of keyed values, and a property list that the no-argument
 * constructor creates empty and the other constructor takes as given.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Holder of named values. Calendar components and calendars keep their properties here
 * (getProperties); list items keep keyed attributes in the values map.
 */
public class PropertyContainer {
    public final Map values = new HashMap();
    private final PropertyEntries properties;

    public PropertyContainer() {
        this(new PropertyEntries());
    }

    public PropertyContainer(PropertyEntries properties) {
        this.properties = properties;
    }

    public final PropertyEntries getProperties() {
        return properties;
    }
}
