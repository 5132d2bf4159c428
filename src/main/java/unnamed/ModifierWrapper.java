/*
 * The innermost coordinator of a layout node. It measures and places the node's own children
 * through the node's measure policy and delegates, and it hit-tests those children. measure marks
 * every child unused, then runs the policy on the children's measurables. Hit-testing checks the
 * pointer against this node, then tries the placed children from last to first in sorted order.
 * Alignment comes from the optional delegate when one exists. Otherwise it records where the query
 * came from, lays the children out, and reads the line value.
 */
package unnamed;

import android.graphics.Paint;

public final class ModifierWrapper extends NodeCoordinator {
    /**
     * A shared paint built once with the default colour and a stroke width of 1.
     */
    public static final LightController defaultPaint;
    public final LayoutState layoutState;
    public NodeDelegate delegate;

    /**
     * The layout state is the tail of this coordinator's modifier chain and points back to it. A
     * delegate is made only when the node already has an owner, and ensureDelegate can make one
     * later.
     */
    public ModifierWrapper(LayoutNode layoutNode) {
        super(layoutNode);
        LayoutState layoutState = new LayoutState();
        layoutState.flags = 0;
        this.layoutState = layoutState;
        layoutState.owner = this;
        this.delegate = layoutNode.nodeOwner != null ? new NodeDelegate(this) : null;
    }

    @Override
    public final BaseNodeDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public final ModifierNodeBase getTail() {
        return this.layoutState;
    }

    @Override
    public final void hitTestChildren(RenderListener hitTestSource, long pointerPosition, HitTestResult hitTestResult, int pointerType, boolean isInLayer) {
        boolean hit = false;
        LayoutNode layoutNode = this.layoutNode;
        // The source may refuse to hit-test this node; in that case no child is tried.
        boolean shouldHitTest = hitTestSource.shouldHitTest(layoutNode);
        if (shouldHitTest) {
            // A pointer inside the bounds is a direct hit. For pointer type 1 only, the pointer
            // may also land in the enlarged touch area around the node.
            if (isPointerInBounds(pointerPosition)) {
                hit = true;
            } else if (pointerType == 1) {
                float distance = distanceToTarget(pointerPosition, getTouchTargetSize());
                // only a finite distance counts as a hit
                if ((Float.floatToRawIntBits(distance) & Integer.MAX_VALUE) < 2139095040) {
                    // A touch-area hit is treated as outside the layer for the children's hit
                    // tests.
                    isInLayer = false;
                    hit = true;
                }
            }
        }
        if (hit) {
            // Each child hit test may move currentIndex, so it is saved and restored after the
            // loop.
            int index = hitTestResult.currentIndex;
            ObjectList children = layoutNode.getSortedChildren();
            Object[] elements = children.elements;
            // Children later in sorted order are drawn on top, so they are tried first.
            for (int i = children.size - 1; i >= 0; i--) {
                LayoutNode child = (LayoutNode) elements[i];
                if (child.isPlaced()) {
                    hitTestSource.hitTest(child, pointerPosition, hitTestResult, pointerType, isInLayer);
                    long bestDistance = hitTestResult.bestDistance();
                    // Only a direct, non-extended hit with a negative distance gives the source a
                    // chance to stop; all other results let the loop go on to the next child.
                    if (EmptyState.getDistance(bestDistance) < 0.0f && EmptyState.isInside(bestDistance) && !EmptyState.isExtended(bestDistance)) {
                        if (!hitTestSource.shouldContinue(hitTestResult, child)) {
                            break;
                        }
                    }
                }
            }
            hitTestResult.currentIndex = index;
        }
    }

    @Override
    public final Placeable measure(long constraints) {
        // Constraints are stored before measuring so that the policy and onMeasured see the
        // current ones.
        setConstraints(constraints);
        LayoutNode layoutNode = this.layoutNode;
        ObjectList children = layoutNode.getChildren();
        Object[] elements = children.elements;
        int size = children.size;
        // Every child starts out as NotUsed, so after measuring, only the children the policy
        // actually measured are marked as used.
        for (int i = 0; i < size; i++) {
            ((LayoutNode) elements[i]).layoutDelegate.measureDelegate.usage = UsageState.NotUsed;
        }
        setMeasureResult(layoutNode.measurePolicy.measure(this, layoutNode.layoutDelegate.measureDelegate.getChildMeasurables(), constraints));
        onMeasured();
        return this;
    }

    @Override
    public final void ensureDelegate() {
        if (this.delegate == null) {
            this.delegate = new NodeDelegate(this);
        }
    }

    static {
        LightController paint = EnumEntriesFactory.newPaint();
        paint.setColor2(BuildVersions.DEFAULT_COLOR);
        ((Paint) paint.target).setStrokeWidth(1.0f);
        paint.setStyle2(1);
        defaultPaint = paint;
    }

    @Override
    public final void placeAt(long position, float zIndex, LayerBlock layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // A shallow placement places only this coordinator and does not notify the measure
        // delegate that the node was placed.
        if (this.shallowPlacing) {
            return;
        }
        this.layoutNode.layoutDelegate.measureDelegate.onNodePlaced();
    }

    @Override
    public final int calculateAlignment(AlignmentKey alignmentKey) {
        NodeDelegate nodeDelegate = this.delegate;
        // When a delegate exists it answers the query, and nothing is recorded on the measure
        // delegate.
        if (nodeDelegate != null) {
            return nodeDelegate.calculateAlignment(alignmentKey);
        }
        MeasureDelegate measureDelegate = this.layoutNode.layoutDelegate.measureDelegate;
        AlignmentInfo alignmentInfo = measureDelegate.alignmentInfo;
        if (!measureDelegate.queryingAlignment) {
            // A query made while the parent is measuring marks the alignment as queried in
            // measure. If the lines are dirty, it also requests layout and relayout; otherwise it
            // marks the query as made in layout.
            if (measureDelegate.parentDelegate.stage == LayoutStage.Measuring) {
                alignmentInfo.queriedInMeasure = true;
                if (alignmentInfo.dirty) {
                    measureDelegate.layoutPending = true;
                    measureDelegate.relayoutPending = true;
                }
            } else {
                alignmentInfo.queriedInLayout = true;
            }
        }
        InnerNode innerNode = measureDelegate.getInnerNode();
        boolean placing = innerNode.placingForAlignment;
        // The previous flag is saved and restored, so a nested alignment query does not clear an
        // outer one's setting.
        innerNode.placingForAlignment = true;
        measureDelegate.layoutChildren();
        innerNode.placingForAlignment = placing;
        Integer num = (Integer) alignmentInfo.lineValues.get(alignmentKey);
        if (num != null) {
            return num.intValue();
        }
        // Integer.MIN_VALUE means the children did not supply this alignment line.
        return Integer.MIN_VALUE;
    }
}
