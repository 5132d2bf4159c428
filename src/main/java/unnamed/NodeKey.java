/*
 * Gives slot-table anchors their stored location, and gives modifier elements a create/update pair
 * that fails unless overridden.
 */
package unnamed;

/**
 * Anchor of a group in a slot table (location: the group index, or when negative its distance
 * from the end), and base of the modifier elements that key saved node state.
 */
public abstract class NodeKey {
    /**
     * Non-negative, it is a group index; negative, it counts back from the group count, so -3 in a
     * 10-group table means group 7. NodeScope.removeAnchors sets it to Integer.MIN_VALUE when the
     * group goes.
     */
    public int location;

    /** The node this element creates; an element must override it. */
    public ModifierNode create() {
        throw new UnsupportedOperationException(getClass().getName() + " creates no node");
    }

    /** Updates a node that create made; an element must override it. */
    public void update(ModifierNode node) {
        throw new UnsupportedOperationException(getClass().getName() + " updates no node");
    }
}
