/*
 * Works out which rectangle of a child should be brought into view, and falls back to the child's
 * full bounds.
 */
package unnamed;

/** Node that can scroll a child's rectangle into view (see SwitchedAction kind 1). */
public class ScrollIntoViewNode extends ModifierNodeBase {
    /** This node's own layout coordinates. */
    public LayoutCoordinator coordinator;

    /**
     * The rectangle to show, in child's space: the one bounds gives (a Function0 of FloatRect),
     * else the child's whole size. Null while the node is detached or the child is not attached.
     */
    public static FloatRect computeTargetRect(ScrollIntoViewNode node, NodeCoordinator child, BoundsSource bounds) {
        if (!node.isAttached || !child.isAttached()) {
            return null;
        }
        // A bounds source that yields null also falls back. Example: a 200 by 50 child gives the
        // rect 0, 0, 200, 50.
        Object rect = bounds == null ? null : ((Function0) bounds).invoke();
        return rect != null ? (FloatRect) rect : new FloatRect(0f, 0f, child.width, child.height);
    }
}
