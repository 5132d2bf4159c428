/*
 * Thin static wrapper over LazyFactory.systemProp for int settings.
 */
package unnamed;

/**
 * Reads int tuning values from system properties.
 */
public final class SystemPropertyReader {
    private SystemPropertyReader() {
    }

    /**
     * The property's value, or defaultValue when unset; mask marks the bounds left at their
     * defaults, 1 and Integer.MAX_VALUE.
     */
    public static int readInt(int defaultValue, int mask, String name) {
        // Passes the default, the fixed bounds 1 and Integer.MAX_VALUE and the name to systemProp,
        // then narrows its long result to int.
        return (int) LazyFactory.systemProp(defaultValue, 1L, Integer.MAX_VALUE, name);
    }
}
