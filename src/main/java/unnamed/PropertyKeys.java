package unnamed;

/**
 * TODO
 */
public final class PropertyKeys {
    private PropertyKeys() {
    }
}
