/*
 * Wraps a HashMap keyed by boxed ints; b boxes the key and looks it up, so absent keys give null.
 */
package unnamed;

import java.util.HashMap;

/** A map from int keys to values, such as the keyframes of an animation by time. */
public class KeyframesByTime {
    public final HashMap<Integer, Object> entries = new HashMap<>();

    /** The value under key, or null. */
    public final Object b(int key) {
        return entries.get(key);
    }
}
