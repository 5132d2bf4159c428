/*
 * Copies a map into a new LinkedHashMap, keeping the source's iteration order; keys and values are
 * shared, not copied.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map helpers.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** A copy of the map, in the same order. */
    public static Map toMap(Map map) {
        return new LinkedHashMap(map);
    }
}
