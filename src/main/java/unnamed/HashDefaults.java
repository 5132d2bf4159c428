package unnamed;

/**
 * TODO
 */
public final class HashDefaults {
    private HashDefaults() {
    }
}
