// Stand-in for com.syterel.exchange.ExtendedProperty of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** The value of an extended (MAPI) property of an item, as the text the server sent. */
public class ExtendedProperty {

    private final PropertyPath propertyPath;
    private final String value;

    public ExtendedProperty(PropertyPath propertyPath, String value) {
        this.propertyPath = propertyPath;
        this.value = value;
    }

    public PropertyPath getPropertyPath() {
        return propertyPath;
    }

    public String getValue() {
        return value;
    }

    /** Whether this is the property a PropertyTag or PropertyId names (same tag, or same set and id). */
    boolean is(PropertyPath path) {
        if (path instanceof PropertyTag && propertyPath instanceof PropertyTag) {
            return ((PropertyTag) path).getTag() == ((PropertyTag) propertyPath).getTag();
        }
        return path instanceof PropertyId && propertyPath instanceof PropertyId
                && ((PropertyId) path).getId() == ((PropertyId) propertyPath).getId()
                && ((PropertyId) path).getPropertySet() == ((PropertyId) propertyPath).getPropertySet();
    }

    /** The EWS ExtendedProperty element. */
    @Override
    public String toString() {
        return "<t:ExtendedProperty>" + propertyPath + "<t:Value>" + Service.escape(value) + "</t:Value></t:ExtendedProperty>";
    }
}
