/*
 * A NodeKey whose create builds a NodeState around this key. equals is identity only, while
 * hashCode is always 234, so distinct instances share a hash but never compare equal.
 */
package unnamed;

public final class SavedNodeState extends NodeKey {
    public NodeState state;
    public NodeRef node;

    @Override
    public final ModifierNode create() {
        return new NodeState(this);
    }

    @Override
    public final boolean equals(final Object obj) {
        return obj == this;
    }

    @Override
    public final void update(final ModifierNode node) {
        final NodeState nodeState = (NodeState) node;
    }

    @Override
    public final int hashCode() {
        return 234;
    }
}
