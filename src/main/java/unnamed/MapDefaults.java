/*
 * Holds one shared empty class-to-int map taken from ClassIntMaps.DEFAULT.
 */
package unnamed;

/**
 * Shared empty class-to-int map.
 */
public final class MapDefaults {
    public static final ClassIntMap emptyMap = ClassIntMaps.DEFAULT;

    private MapDefaults() {
    }
}
