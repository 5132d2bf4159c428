/*
 * Describes a modifier node by its callback: createNode copies the callback into a new node, and
 * applyTo moves it onto an existing one.
 */
package unnamed;

final class ReceiverBinding extends ModifierElementBase
{
    public final OneArgFunction callback;

    public ReceiverBinding(final OneArgFunction callback) {
        this.callback = callback;
    }

    @Override
    public final ModifierNodeBase createNode() {
        final ModifierNodeImpl node = new ModifierNodeImpl();
        node.callback = this.callback;
        return node;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality compares the callback by reference, and hashCode uses that same callback, so
        // equal bindings hash alike.
        return this == o || (o instanceof ReceiverBinding && ((ReceiverBinding)o).callback == this.callback);
    }

    @Override
    public final void applyTo(final ModifierNodeBase modifierNodeBase) {
        final ModifierNodeImpl node = (ModifierNodeImpl)modifierNodeBase;
        final OneArgFunction callback = this.callback;
        // Assigns only when the reference differs, so the same callback leaves the node unchanged.
        if (callback != node.callback) {
            node.callback = callback;
        }
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
