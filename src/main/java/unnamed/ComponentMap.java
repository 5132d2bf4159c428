/*
 * A HashMap of Object keys and values; its only addition is a constructor that presizes the table.
 */
package unnamed;

import java.util.HashMap;

/**
 * A hash map of components, made with an initial capacity.
 */
public final class ComponentMap extends HashMap<Object, Object> {
    public ComponentMap(int initialCapacity) {
        super(initialCapacity);
    }
}
