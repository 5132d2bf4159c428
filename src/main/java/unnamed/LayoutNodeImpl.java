/*
 * Gives short-named access to a layout node's pending flags, placement, children and modifier
 * chain, and lets it request a redraw. Every method reads inherited LayoutNode state and keeps
 * nothing of its own.
 */
package unnamed;

/**
 * LayoutNode as the short-named code sees it; the composition creates nodes of this class, so
 * every node can be used under both names. N is the node chain and O the layout state. U marks
 * that the node's placement must be reported to its global-position nodes, V counts those nodes,
 * W is set while the node is deactivated.
 */
public class LayoutNodeImpl extends LayoutNode {
    /**
     * Both fields are copied from the inherited fields once, right after the LayoutNode
     * constructor has run.
     */
    public final LayoutHost N = nodes;
    public final LayoutModifierNodeCoordinator O = layoutDelegate;
    public boolean U;
    public int V;
    public boolean W;

    /** Whether a layout is pending. */
    public final boolean p() {
        return layoutDelegate.layoutPending;
    }

    /** Whether a measure is pending. */
    public final boolean q() {
        return layoutDelegate.measurePending;
    }

    public final boolean G() {
        return isPlaced();
    }

    /** The children, in child order. */
    public final i12 x() {
        // The backing array has 16 slots, or one per child when there are more than 16; three
        // children give 16 slots and twenty give 20.
        i12 list = new i12(new Object[Math.max(16, children.size)]);
        for (int i = 0; i < children.size; i++) {
            list.b(children.elements[i]);
        }
        return list;
    }

    /** The semantics configuration node of the chain, or null when the node has none. */
    public final NodeSemanticsConfig v() {
        // Walks from the chain head through child links and returns the first match, so when there
        // are several such nodes the one nearest the head wins.
        for (ModifierNodeBase node = nodes.head; node != null; node = node.child) {
            Object candidate = node;
            if (candidate instanceof NodeSemanticsConfig) {
                return (NodeSemanticsConfig) candidate;
            }
        }
        return null;
    }

    /** The node's drawing changed: its view draws again. */
    public final void D() {
        markInvalid(innerCoordinator);
    }
}
