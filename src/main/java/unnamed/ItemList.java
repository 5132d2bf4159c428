/*
 * ArrayList whose append is a plain add, so items keep insertion order and duplicates are kept.
 */
package unnamed;

import java.util.ArrayList;

/**
 * List of remembered items, in the order they were remembered.
 */
public final class ItemList extends ArrayList<Object> {
    public void append(Object item) {
        add(item);
    }
}
