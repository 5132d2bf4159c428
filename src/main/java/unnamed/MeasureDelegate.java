/*
 * Measures and places one layout node for its parent. measure builds a chain of Layer wrappers,
 * one per layout modifier node, whose innermost link measures the node's inner coordinator. The
 * outermost placeable is kept in outer, and its size becomes this node's measured size. placeAt
 * must follow measure: it takes a place order from the parent's counter and places outer.
 * onNodePlaced then runs layoutChildren, which resets this node's own counter and runs the inner
 * result's placement block. Stage and pending flags live on the node's
 * LayoutModifierNodeCoordinator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Measure pass of a layout node: the node as its parent's policy sees it (a measurable child that
 * becomes a placeable). Measuring runs the node's layout modifiers (nodes with the layout kind
 * bit 2, outer first) around its inner coordinator, which measures the children with the node's
 * policy; placing records the position and then places the children from the inner result.
 */
public class MeasureDelegate extends af2 implements MeasurableChild {
    public final LayoutNode layoutNode;
    /**
     * Records whether the parent measured this node while laying out or while measuring; it is set
     * again on every measure call.
     */
    public UsageState usage = UsageState.NotUsed;
    public final AlignmentInfo alignmentInfo = new AlignmentInfo();
    public boolean queryingAlignment;
    /** The parent's measure pass; the node's own while it has no parent. */
    public MeasureDelegate parentDelegate = this;
    public LayoutStage stage = LayoutStage.Idle;
    public boolean layoutPending;
    public boolean relayoutPending;
    /** Whether the parent data must be read again. */
    public boolean flagged;
    /**
     * Integer.MAX_VALUE until a parent places this node; after that, its index among its siblings
     * in placing order.
     */
    public int placeOrder = Integer.MAX_VALUE;
    /**
     * The next place order handed to a child. layoutChildren resets it to 0 before the children
     * are placed.
     */
    int nextChildPlaceOrder;
    final InnerNode innerNode = new InnerNode();
    /**
     * The outermost measured wrapper. It is null until the first measure, and placeAt requires it.
     */
    Placeable outer;

    public MeasureDelegate(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    public InnerNode getInnerNode() {
        return innerNode;
    }

    /** The children's measure passes, in child order. */
    public List<MeasureDelegate> getChildMeasurables() {
        // Builds a new list on each call, so it reflects the children at call time and does not
        // track later changes.
        ObjectList children = layoutNode.getChildren();
        ArrayList<MeasureDelegate> list = new ArrayList<>(children.size);
        for (int i = 0; i < children.size; i++) {
            list.add(((LayoutNode) children.elements[i]).layoutDelegate.measureDelegate);
        }
        return list;
    }

    @Override
    public Placeable measure(long constraints) {
        LayoutModifierNodeCoordinator state = layoutNode.layoutDelegate;
        // A parent in its LayingOut stage means this node is measured from a placement block. A
        // node without a parent always counts as InMeasureBlock.
        usage = parentDelegate != this && parentDelegate.stage == LayoutStage.LayingOut ? UsageState.InLayoutBlock : UsageState.InMeasureBlock;
        state.setStage(LayoutStage.Measuring);
        try {
            // Constraints are stored first so the clamp applied by setMeasuredSize below uses
            // them.
            setConstraints(constraints);
            Measurable measurable = new Layer(this, null, null);
            // The walk starts at the node before tail and follows parent links. Each node with
            // kind bit 2 wraps the chain built so far, so the last one reached becomes the
            // outermost layer and is measured first. Other nodes add no layer.
            for (ModifierNodeBase node = layoutNode.nodes.tail.parent; node != null; node = node.parent) {
                if ((node.kindSet & 2) != 0) {
                    measurable = new Layer(this, node, measurable);
                }
            }
            outer = measurable.measure(constraints);
            // The outer layer's clamped size becomes this node's measured size and is then clamped
            // by this node's own constraints.
            setMeasuredSize(outer.width, outer.height);
            state.measurePending = false;
            state.layoutPending = true;
        } finally {
            // The stage is set back to Idle in finally, so it is reset even when a layer throws.
            state.setStage(LayoutStage.Idle);
        }
        return this;
    }

    /** What the node's parent-data nodes give, folded from the inner end outwards. */
    @Override
    public Object getParentData() {
        // Reading the data clears the flag that asks for it to be read again.
        flagged = false;
        MeasureScope density = layoutNode.innerCoordinator;
        Object data = null;
        // The fold starts at tail and follows parent links, so each ModifierValue receives what
        // the nodes after it produced, and the node reached last gives the final value.
        for (ModifierNodeBase node = layoutNode.nodes.tail; node != null; node = node.parent) {
            if (node instanceof ModifierValue) {
                data = ((ModifierValue) node).convert(density, data);
            }
        }
        return data;
    }

    @Override
    public void placeAt(long position, float zIndex, LayerBlock layerBlock) {
        this.position = position;
        MeasureDelegate parent = parentDelegate;
        if (parent != this) {
            // Siblings placed in one layoutChildren pass get 0, 1, 2 and so on in placing order. A
            // node without a parent keeps its previous order.
            placeOrder = parent.nextChildPlaceOrder++;
        }
        if (outer == null) {
            throw new IllegalStateException("Placed before it was measured");
        }
        outer.placeAt(position, zIndex, layerBlock);
    }

    /** The inner coordinator was placed: its children are placed now. */
    public void onNodePlaced() {
        layoutChildren();
    }

    public void layoutChildren() {
        LayoutModifierNodeCoordinator state = layoutNode.layoutDelegate;
        LayoutStage previous = state.stage;
        state.setStage(LayoutStage.LayingOut);
        try {
            // Reset so that the children placed by this pass are numbered from 0.
            nextChildPlaceOrder = 0;
            MeasureResult result = layoutNode.innerCoordinator.measureResult;
            // Without a result there are no children to place, but the pending flags below are
            // still cleared.
            if (result != null) {
                result.placeChildren();
            }
            state.layoutPending = false;
            layoutPending = false;
            relayoutPending = false;
        } finally {
            // Returns to the stage in force before this call, except that a nested LayingOut falls
            // back to Idle.
            state.setStage(previous == LayoutStage.LayingOut ? LayoutStage.Idle : previous);
        }
    }

    /**
     * One layout modifier node around what it wraps (next). The innermost layer, without a node,
     * measures the inner coordinator.
     */
    static final class Layer extends af2 implements MeasurableChild {
        final MeasureDelegate owner;
        final ModifierNodeBase node;
        final Measurable next;

        Layer(MeasureDelegate owner, ModifierNodeBase node, Measurable next) {
            this.owner = owner;
            this.node = node;
            this.next = next;
        }

        @Override
        public Placeable measure(long constraints) {
            if (node == null) {
                // The innermost link returns the inner coordinator's placeable itself rather than
                // this Layer.
                return owner.layoutNode.innerCoordinator.measure(constraints);
            }
            setConstraints(constraints);
            // The node measures with next as its content. Its result is kept so that placeAt can
            // run that result's placement block.
            setMeasureResult(node.measure(owner.layoutNode.innerCoordinator, next, constraints));
            return this;
        }

        @Override
        public Object getParentData() {
            return owner.getParentData();
        }

        @Override
        public void placeAt(long position, float zIndex, LayerBlock layerBlock) {
            this.position = position;
            // Placing a layer only records the position and runs the block its node returned from
            // measure, so measure must have run first.
            measureResult.placeChildren();
        }
    }
}
