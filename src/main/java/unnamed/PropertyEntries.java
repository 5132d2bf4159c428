/*
 * Adds two name look-ups to an array list of properties. Both scan it in insertion order and
 * compare names without regard to case, so DTSTART and dtstart match alike.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The properties of a component or calendar, in file order, with look-up by name (ignoring case).
 */
public class PropertyEntries extends ArrayList<PropertyBase> {
    private static final long serialVersionUID = 1L;

    /** The first property with this name, or null. */
    public final PropertyBase getProperty(String name) {
        for (PropertyBase p : this) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    /** Every property with this name, in order; empty when there is none. */
    public final PropertyEntries getProperties(String name) {
        // Builds a fresh list on each call, so adding to the result leaves this list unchanged;
        // with no match the result is empty rather than null.
        PropertyEntries list = new PropertyEntries();
        for (PropertyBase p : this) {
            if (p.getName().equalsIgnoreCase(name)) {
                list.add(p);
            }
        }
        return list;
    }
}
