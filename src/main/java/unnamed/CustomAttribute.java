/*
 * Stores one custom attribute read from constraint XML and fills a map of them keyed by name.
 * parseAttributes takes the attributeName value as the key, and the first other attribute it meets
 * supplies both the kind (its attribute name) and the value.
 */
package unnamed;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/** A custom attribute of a constraint: the view property's name, the kind of value (e.g. customColorValue) and the value text. */
public class CustomAttribute {
    public final String name;
    public final String type;
    public final String value;

    public CustomAttribute(String name, String type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    /** Reads a CustomAttribute tag (attributeName plus one value attribute) into map, by name. */
    public static void parseAttributes(Context context, XmlPullParser parser, HashMap<String, CustomAttribute> map) {
        String name = null, type = null, value = null;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String attr = parser.getAttributeName(i);
            if ("attributeName".equals(attr)) {
                name = parser.getAttributeValue(i);
            } else if (type == null) {
                type = attr;
                value = parser.getAttributeValue(i);
            }
        }
        // A tag without attributeName adds nothing, and a repeated name replaces the earlier
        // entry. When no other attribute is present, type and value stay null.
        if (name != null) map.put(name, new CustomAttribute(name, type, value));
    }
}
