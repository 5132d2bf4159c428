/*
 * Wraps a Map reference in a final field; only the reference is fixed.
 */
package unnamed;

import java.util.Map;

/**
 * Holds a map (the default value of a map-valued local).
 */
public final class MapHolder {
    public final Map map;

    public MapHolder(Map map) {
        this.map = map;
    }
}
