/*
 * Stores the given position in the inherited location field.
 */
package unnamed;

/**
 * Anchor of a group in a slot table.
 */
public final class StreetAddressStateKey extends NodeKey {
    public StreetAddressStateKey(int location) {
        this.location = location;
    }
}
