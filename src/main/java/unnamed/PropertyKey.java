/*
 * Wraps a name as a key object; toString gives the name back unchanged.
 */
package unnamed;

/**
 * Key of a value in an item's property container.
 */
public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
