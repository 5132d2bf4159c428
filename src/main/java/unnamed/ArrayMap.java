/*
 * Adds no members; the two constructors make an empty map or one filled from another map.
 */
package unnamed;

/**
 * The array map of the transition code (scene roots to their running transitions, views to their
 * captured values); all its behaviour is in {@link BaseArrayMap}.
 */
public class ArrayMap extends BaseArrayMap {
    public ArrayMap() {
    }

    public ArrayMap(BaseArrayMap other) {
        super(other);
    }
}
