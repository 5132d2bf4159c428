/*
 * H0 is the entry point. It takes the first modifier node of the source's kind and, for a pointer
 * outside the bounds, works out a touch-target distance and whether it would beat the hits already
 * found. It then hands these to Q0. Each Q0 step records one node on the shared result and passes
 * a PointerHitTestAction that continues with the next node. Because the result runs that action
 * inside its hit methods, later nodes are recorded one level deeper. When the chain runs out, the
 * child layout nodes are tested.
 */
package unnamed;

/**
 * Node coordinator as the hit-test and layer code of the compose view sees it. H0 hit-tests the
 * coordinator's modifier nodes of the source's kind and then its children; Q0 is the step for one
 * node, which PointerHitTestAction and SpeculativeHitTestAction call back for the next node.
 */
public abstract class HitTestCoordinator extends NodeCoordinator {
    public static final CoordinatorCompanion X = new CoordinatorCompanion();
    /** Scope that graphics layer blocks write into (see LayerBlockInvoker). */
    public static final GraphicsLayerScope Z = new GraphicsLayerScope();
    /** The semantics hit-test source. */
    public static final RenderListener c0 = new ParserHelper((byte) 0);

    /** Shape of the layer, as last set by its layer block. */
    public Object O;
    /** Whether the layer clips to its shape. */
    public boolean P;
    /** Whether the layer block has run once. */
    public boolean Q;
    /** The layout node of this coordinator. */
    public LayoutNodeImpl z;

    public HitTestCoordinator(LayoutNode layoutNode) {
        super(layoutNode);
    }

    /** Position of the local offset in the root's coordinates. */
    public final long L0(long offset) {
        return localToRoot(offset);
    }

    /** Converts a position in the parent's space into this coordinator's space. */
    public final long z0(long position) {
        return fromParentPosition(position);
    }

    /** Hit-tests this coordinator at position (in its own space) for source. */
    public final void H0(RenderListener source, long position, HitTestResultCore result, int pointerType, boolean isInLayer) {
        ModifierNodeBase head = headNode(source.targetKind());
        if (isPointerInBounds(position)) {
            // Inside the bounds no touch-target distance is needed, so -1 and false are passed.
            Q0(head, source, position, result, pointerType, isInLayer, -1f, false);
            return;
        }
        // Outside the bounds only touch can still hit, through the minimum touch target.
        float distance = pointerType == 1 ? distanceToTarget(position, getTouchTargetSize()) : Float.POSITIVE_INFINITY;
        // An infinite or NaN distance can never count as a touch-target hit, so the isBetter
        // comparison is skipped for it.
        boolean better = !Float.isInfinite(distance) && !Float.isNaN(distance)
                && result.isHitInMinimumTouchTargetBetter(distance, isInLayer);
        Q0(head, source, position, result, pointerType, isInLayer, distance, better);
    }

    /**
     * Hit-tests node and the nodes after it. With no node left, the child layout nodes are tested.
     * A node is hit when the pointer is inside; outside, it counts through the minimum touch target
     * when that is better, or speculatively when the source lets it take outside events.
     */
    public final void Q0(ModifierNodeBase node, RenderListener source, long position, HitTestResultCore result, int pointerType,
                         boolean isInLayer, float distance, boolean isHitInMinimumTouchTargetBetter) {
        // A null node means this kind's chain is exhausted. The cast relies on results being
        // created as HitTestResult.
        if (node == null) {
            hitTestChildren(source, position, (HitTestResult) result, pointerType, isInLayer);
            return;
        }
        // This one continuation serves every branch below: recorded hits run it nested inside the
        // result, and a skipped node runs it directly.
        PointerHitTestAction next = new PointerHitTestAction(this, node, source, position, result, pointerType,
                isInLayer, distance, isHitInMinimumTouchTargetBetter);
        if (isPointerInBounds(position)) {
            // The bounds check is repeated for each node rather than read from H0, so this step
            // gives the same answer when called back by an action.
            result.hit(node, isInLayer, next);
        } else if (isHitInMinimumTouchTargetBetter) {
            result.hitInMinimumTouchTarget(node, distance, isInLayer, next);
        } else if (node instanceof ChainedModifierNode && source.canSkip((ChainedModifierNode) node)) {
            result.speculativeHit(node, distance, isInLayer, new SpeculativeHitTestAction(this, node, source, position,
                    (HitCollector) result, pointerType, isInLayer, distance));
        } else {
            // Nothing is recorded for this node, and the next node is tested at the same depth.
            next.invoke();
        }
    }
}
