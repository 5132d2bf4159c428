/*
 * Modifier element carrying four padding values that creates PaddingNode instances and updates
 * existing ones. create and update write the same mapping: left goes to start, right goes to end,
 * top and bottom stay as they are, and rtlAware is always set to true. The constructor rejects
 * negative sides. equals and hashCode are both built from the four values.
 */
package unnamed;

final class PaddingElement extends ModifierElementBase {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public PaddingElement(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;

        // A side passes when it is non-negative or NaN, so NaN is let through. The
        // non-short-circuit & checks all four sides. For example, (4, 0, 2, -1) fails only on
        // bottom, and the code falls through to the requirement.
        if ((left >= 0.0f || Float.isNaN(left)) &
                (top >= 0.0f || Float.isNaN(top)) &
                (right >= 0.0f || Float.isNaN(right)) &
                (bottom >= 0.0f || Float.isNaN(bottom))) {
            return;
        }
        // Reached only when at least one side is negative.
        IllegalArgumentThrower.require("Padding must be non-negative");
    }

    @Override
    public final ModifierNodeBase create() {
        PaddingNode node = new PaddingNode();
        node.start = this.left;
        node.top = this.top;
        node.end = this.right;
        node.bottom = this.bottom;
        node.rtlAware = true;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        PaddingElement element;
        if (other instanceof PaddingElement) {
            element = (PaddingElement) other;
        } else {
            element = null;
        }

        // Returns false for null or any other type; otherwise each side is compared with Dp.equal.
        return element != null && (Dp.equal(this.left, element.left)
                && Dp.equal(this.top, element.top))
                && Dp.equal(this.right, element.right)
                && Dp.equal(this.bottom, element.bottom);
    }

    @Override
    public final void update(ModifierNodeBase node) {
        PaddingNode paddingNode = (PaddingNode) node;
        paddingNode.start = this.left;
        paddingNode.top = this.top;
        paddingNode.end = this.right;
        paddingNode.bottom = this.bottom;
        paddingNode.rtlAware = true;
    }

    @Override
    public final int hashCode() {
        // Chains the four sides with factor 31 in left, top, right, bottom order and adds the
        // constant Boolean.hashCode(true).
        int leftHash = Float.hashCode(this.left);
        return RoomScheduleHelpers.combineHashFloat(RoomScheduleHelpers.combineHashFloat(RoomScheduleHelpers.combineHashFloat(leftHash * 31, this.top, 31), this.right, 31), this.bottom, 31) + Boolean.hashCode(true);
    }
}
