/*
 * HashMap keyed by state key, sized up front.
 */
package unnamed;

import java.util.HashMap;

/** Cached values of a persistent state, by key. */
public class StateCache extends HashMap<Object, Object> {
    public StateCache(int capacity) {
        super(capacity);
    }
}
