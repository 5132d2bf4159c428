/*
 * The element compares by weight and fill. create makes a Node that points back to the element,
 * update points an existing node at the new element, and the node hands the whole element to the
 * row or column as its parent data.
 */
package unnamed;

/**
 * Modifier giving a row or column child a weight: the child's parent data is this element, so the
 * row or column reads weight and fill (the child fills its share) from it.
 */
public final class WeightModifier extends ModifierElementBase {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight) {
        this.weight = weight;
        // This constructor always sets fill to true.
        this.fill = true;
    }

    @Override
    public ModifierNodeBase create() {
        Node node = new Node();
        node.element = this;
        return node;
    }

    @Override
    public void update(ModifierNodeBase node) {
        ((Node) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WeightModifier && ((WeightModifier) other).weight == weight && ((WeightModifier) other).fill == fill;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(weight) * 31 + Boolean.hashCode(fill);
    }

    static final class Node extends ModifierNodeBase implements ModifierValue {
        WeightModifier element;

        @Override
        public Object convert(Density density, Object parentData) {
            // density and parentData are ignored, and the element itself becomes the parent data.
            return element;
        }
    }
}
