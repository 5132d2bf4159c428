// Stand-in for com.syterel.exchange.PropertyId of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** A named extended property: its number inside a well-known property set, and its value type. */
public class PropertyId extends PropertyPath {

    private final int id;
    private final StandardPropertySet propertySet;
    private final MapiPropertyType type;

    public PropertyId(int id, StandardPropertySet propertySet, MapiPropertyType type) {
        this.id = id;
        this.propertySet = propertySet;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public StandardPropertySet getPropertySet() {
        return propertySet;
    }

    @Override
    public String toString() {
        return "<t:ExtendedFieldURI DistinguishedPropertySetId=\"" + propertySet + "\" PropertyId=\"" + id
                + "\" PropertyType=\"" + type + "\" />";
    }
}
