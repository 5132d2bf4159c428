// Stand-in for com.syterel.exchange.ItemShape of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

import java.util.ArrayList;
import java.util.List;

/** The properties a FindItem, GetItem or SyncFolderItems response returns: a base shape plus extra paths. */
public class ItemShape {

    private final ShapeType type;
    private final List<PropertyPath> propertyPaths;

    public ItemShape(ShapeType type) {
        this(type, new ArrayList<PropertyPath>());
    }

    public ItemShape(ShapeType type, List<PropertyPath> propertyPaths) {
        this.type = type;
        this.propertyPaths = propertyPaths;
    }

    /** The messages-namespace ItemShape element; AdditionalProperties only when paths were given. */
    @Override
    public String toString() {
        StringBuilder xml = new StringBuilder("<ItemShape><t:BaseShape>").append(ShapeTypeSerializer.serialize(type)).append("</t:BaseShape>");
        if (propertyPaths != null && !propertyPaths.isEmpty()) {
            xml.append("<t:AdditionalProperties>");
            for (PropertyPath path : propertyPaths) xml.append(path);
            xml.append("</t:AdditionalProperties>");
        }
        return xml.append("</ItemShape>").toString();
    }
}
