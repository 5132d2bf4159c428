package unnamed;

/**
 * Reads int tuning values from system properties.
 */
public final class SystemPropertyReader {
    private SystemPropertyReader() {
    }

    /** The property's value, or defaultValue when unset; min is the smallest allowed value. */
    public static int readInt(int defaultValue, int min, String name) {
        return (int) LazyFactory.systemProp(defaultValue, min, Integer.MAX_VALUE, name);
    }
}
