/*
 * Builds and refreshes a ValueNode that carries an Emitter: create makes a node holding this
 * element's emitter, and update brings an existing node up to date. Equality and hashing go
 * through the emitter, so elements with equal emitters count as the same.
 */
package unnamed;

/**
 * Element that creates a {@link ValueNode} holding an {@link Emitter} and keeps it up to date.
 */
final class ValueNodeElement extends ModifierElementBase {
    public final Emitter value;

    public ValueNodeElement(Emitter value) {
        this.value = value;
    }

    @Override
    public ModifierNodeBase create() {
        ValueNode node = new ValueNode();
        node.emitter = value;
        return node;
    }

    @Override
    public void update(ModifierNodeBase node) {
        ValueNode valueNode = (ValueNode) node;
        Emitter oldValue = valueNode.emitter;
        Emitter newValue = value;
        // If the emitters are equal by ValueUtils.areEqual, the node is left untouched; otherwise
        // the node is invalidated before the new emitter is stored.
        if (!ValueUtils.areEqual(oldValue, newValue)) {
            valueNode.invalidate();
            valueNode.emitter = newValue;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ValueNodeElement)) {
            return false;
        } else {

            ValueNodeElement that = (ValueNodeElement) other;
            if (!ValueUtils.areEqual(that.value, value)) return false;
            return true;
        }
    }

    @Override
    public int hashCode() {
        return value.hashCode() * 31;
    }
}
