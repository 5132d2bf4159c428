/*
 * Holds shared key constants; the private constructor stops instantiation.
 */
package unnamed;

/**
 * Keys of item properties.
 */
public final class PropertyKeys {
    public static final PropertyKey sortKey = new PropertyKey("sortKey");

    private PropertyKeys() {
    }
}
