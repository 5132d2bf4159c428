/*
 * Keeps extra values in insertion order. The copy constructor takes a shallow snapshot of the
 * other config's map.
 */
package unnamed;

import java.util.LinkedHashMap;

/** A set of keyed extra values; a copy starts with the values of the config it copies. */
public class BaseConfig {
    public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

    public BaseConfig() {
    }

    public BaseConfig(BaseConfig initial) {
        // Later changes to initial do not reach this copy.
        map.putAll(initial.map);
    }
}
