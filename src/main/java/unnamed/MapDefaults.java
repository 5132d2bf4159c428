package unnamed;

/**
 * TODO
 */
public final class MapDefaults {
    private MapDefaults() {
    }
}
