/*
 * A static helper that finds the node's layout node and flags it for measurement; the node must
 * also be a ModifierNodeBase, or the cast throws.
 */
package unnamed;

/** Invalidation helpers of layout modifier nodes. */
public final class DrawModifierNodeUtils {
    private DrawModifierNodeUtils() {
    }

    /** Asks for the node's layout node to be measured again. */
    public static void invalidateDrawNode(DrawModifierNode node) {
        BaseFeature.getLayoutNode((ModifierNodeBase) node).setMeasurePending();
    }
}
