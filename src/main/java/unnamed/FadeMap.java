/*
 * HashMap made with a chosen initial capacity.
 */
package unnamed;

import java.util.HashMap;

/** The box measure policies kept for the common alignments, by alignment. */
public final class FadeMap extends HashMap<Object, Object> {
    /**
     * The capacity is only a sizing hint, and the map still grows past it.
     */
    public FadeMap(int capacity) {
        super(capacity);
    }
}
