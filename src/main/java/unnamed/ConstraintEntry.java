/*
 * Collects one view's constraint attributes as raw strings: each of four tag parts maps attribute
 * names to unparsed values, while custom attributes sit in their own map.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * The constraints of one view in a constraint set, as read from XML: the attributes of its
 * Layout, Motion, PropertySet and Transform tags by name, and its custom attributes.
 */
public class ConstraintEntry {
    /**
     * Stays -1 until a reader assigns the view's id.
     */
    public int viewId = -1;
    /** Whether the entry only overrides some values of the view's constraints. */
    public boolean override;
    public final Part layout = new Part();
    public final Part motion = new Part();
    public final Part propertySet = new Part();
    public final Part transform = new Part();
    /** Custom attributes by attribute name. */
    public final HashMap<String, CustomAttribute> customAttributes = new HashMap<>();

    /** Attribute values of one tag, by attribute name. */
    public static class Part {
        public final HashMap<String, String> values = new HashMap<>();
        /** 1 for a barrier. */
        public int helperType;
        public boolean isGuideline;

        public void fillFromAttributes(Context context, AttributeSet attrs) {
            // Copies every attribute as a name and string value; a name seen again overwrites the
            // earlier value.
            for (int i = 0; i < attrs.getAttributeCount(); i++) values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
        }
    }
}
