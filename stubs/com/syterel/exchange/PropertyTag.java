// Stand-in for com.syterel.exchange.PropertyTag of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** An extended property named by its MAPI tag number, such as 0x3001 (display name). */
public class PropertyTag extends PropertyPath {

    private final int tag;
    private final MapiPropertyType type;

    public PropertyTag(int tag, MapiPropertyType type) {
        this.tag = tag;
        this.type = type;
    }

    public int getTag() {
        return tag;
    }

    public MapiPropertyType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "<t:ExtendedFieldURI PropertyTag=\"0x" + Integer.toHexString(tag) + "\" PropertyType=\"" + type + "\" />";
    }
}
