/*
 * Modifier element that creates an UpdaterNode from a target function and attributes and pushes
 * those values into an existing node; equality and hashing decide when two elements are
 * interchangeable.
 */
package unnamed;

final class NodeUpdater extends ModifierElementBase {

    public final Emitter attributes;

    public final TargetFunction target;
    
    public NodeUpdater(final TargetFunction invoke, final Emitter skeletonAttributes) {
        this.attributes = skeletonAttributes;
        this.target = invoke;
    }

    @Override
    public final ModifierNode createNode() {
        return new UpdaterNode(this.target, this.attributes);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || NodeUpdater.class != o.getClass()) {
            return false;
        }

        final NodeUpdater n = (NodeUpdater) o;
        // target is compared by reference and attributes by ValueUtils.equals, so two elements
        // holding distinct target instances are unequal.
        return ValueUtils.equals(this.attributes, n.attributes) 
                && this.target == n.target;
    }

    @Override
    public final void applyTo(final ModifierNode ownerNode) {
        final UpdaterNode node = (UpdaterNode) ownerNode;
        // Read before update, so the two refresh calls follow only when the node was not yet set
        // up as applyTo began.
        final boolean flag = !node.isSetUp;
        node.update(this.attributes, null, false, true, null, this.target);
        if (flag) {
            node.refresh(false);
            node.refresh(true);
        }
    }

    @Override
    public final int hashCode() {       
        final Emitter skeletonAttributes = this.attributes;
        // Mixes attributes, two fixed booleans and target with powers of 31 (961, 29791, 923521);
        // null attributes hash as 0.
        final int hash = UnnamedHelpers.hashCombineBoolean(
                UnnamedHelpers.hashCombineBoolean((skeletonAttributes != null ? skeletonAttributes.hashCode() : 0) * 961, 31, false),
                29791, true);
        final int result = (this.target.hashCode() + hash) * 923521;
        return Boolean.hashCode(true) + result;
    }
}
