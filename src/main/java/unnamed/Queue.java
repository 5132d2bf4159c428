/*
 * Array list of objects with its capacity set up front; it adds nothing else to ArrayList.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Pending items in the order added.
 */
public final class Queue extends ArrayList<Object> {
    public Queue(int initialCapacity) {
        super(initialCapacity);
    }
}
