/*
 * Coordinators form a chain through wrapped and wrappedBy. Position conversions walk the chain
 * outwards by summing integer positions, drawing walks it inwards by translating the canvas, and
 * invalidation climbs it to the nearest layer. Layer state follows a small cycle. placeSelf or
 * updateHandler runs layerBlock into layer and clears invalidated, while onMeasured and
 * invalidateLayer set invalidated again.
 */
package unnamed;

import android.content.res.Resources;

/**
 * One layer of a layout node's measuring, placing, drawing and hit testing: the outermost
 * coordinator wraps the next one down to the inner coordinator of the node itself. A coordinator
 * is placed at position (int offset, x high, y low) in the coordinator that wraps it
 * (wrappedBy) and has the measured width and height; offsets passed in or out are packed floats.
 */
public abstract class NodeCoordinator extends af2 implements MeasureScope {
    public final LayoutNode layoutNode;
    /** The same layout node, under the name invalidation code reads. */
    public final LayoutNode owner;
    /**
     * Next coordinator inward; null at the innermost one, where performDraw draws nothing.
     */
    public NodeCoordinator wrapped;
    /**
     * Next coordinator outward; null at the outermost one, where localToRoot stops and
     * invalidateLayer asks for the redraw itself.
     */
    public NodeCoordinator wrappedBy;
    /**
     * Set together with the position on each placeSelf.
     */
    public float zIndex;
    public LayerBlock layerBlock;
    /** The layer properties that layerBlock last wrote, or null without a layer. */
    public LayerPropertyScope layer;
    /** When set, placing places only this coordinator and not the rest of its node. */
    public boolean shallowPlacing;
    /** Set when the layer must be updated before the next draw. */
    public boolean invalidated;
    /** The size (ints, width high) when last measured. */
    public long cachedSize;
    /** Runs the layer block again; called when values it read have changed. */
    public final Function0 updateHandler = new Function0() {
        @Override
        public Object invoke() {
            performUpdate();
            return Unit.INSTANCE;
        }
    };

    public NodeCoordinator(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
        this.owner = layoutNode;
    }

    // As the scope of a measure policy: the owner view's density, font scale and direction (the
    // defaults, 1 and left to right, while the node is not attached).
    @Override
    public float h() {
        return layoutNode.viewOwner == null ? 1f : layoutNode.viewOwner.getResources().getDisplayMetrics().density;
    }

    @Override
    public float H() {
        return layoutNode.viewOwner == null ? 1f : layoutNode.viewOwner.getResources().getConfiguration().fontScale;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        // Only an owner view that reports RTL gives Rtl; no owner, or any other direction, gives
        // Ltr.
        return layoutNode.viewOwner != null && layoutNode.viewOwner.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL
                ? LayoutDirection.Rtl : LayoutDirection.Ltr;
    }

    public abstract BaseNodeDelegate getDelegate();

    /** The last modifier node of this coordinator's part of the node chain. */
    public abstract ModifierNodeBase getTail();

    public abstract void hitTestChildren(RenderListener source, long pointerPosition, HitTestResult result, int pointerType, boolean isInLayer);

    public abstract Placeable measure(long constraints);

    public abstract void ensureDelegate();

    public abstract int calculateAlignment(AlignmentKey alignmentKey);

    /** Runs block, the part of an update that reads state for node. */
    public static void runUpdate(ModifierNodeBase node, Function0 block) {
        // block runs at once on the calling thread, and its result is dropped.
        block.invoke();
    }

    /**
     * getNode and getLayoutState both return the tail, the same node isAttached reads.
     */
    public ModifierNodeBase getNode() {
        return getTail();
    }

    public ModifierNodeBase getLayoutState() {
        return getTail();
    }

    public boolean isAttached() {
        return getTail().isAttached;
    }

    /**
     * The outermost node of this coordinator whose kind has one of the bits in kind, searching
     * from the tail outwards; null when there is none.
     */
    public ModifierNodeBase headNode(int kind) {
        ModifierNodeBase head = null;
        for (ModifierNodeBase node = getTail(); node != null; node = node.parent) {
            // Every node whose kind shares a bit with kind overwrites head, so the match reached
            // last along parent links wins.
            if ((node.kind & kind) != 0) {
                head = node;
            }
        }
        return head;
    }

    public boolean isPointerInBounds(long pointer) {
        float x = PackedMath.x(pointer);
        float y = PackedMath.y(pointer);
        // Left and top edges are inside, right and bottom edges outside: with width 10, x = 0 is
        // in and x = 10 is out. NaN coordinates fail every test and count as outside.
        return x >= 0f && y >= 0f && x < width && y < height;
    }

    /** The minimum size a touch target gets: 48 by 48 dp. */
    public long getTouchTargetSize() {
        // Uses the system display density, not the owner view density that h reads.
        float side = 48f * Resources.getSystem().getDisplayMetrics().density;
        return PackedMath.pack(side, side);
    }

    /**
     * The squared distance from pointer to this coordinator's bounds when the pointer lies within
     * the area that the minimum touch target size adds around them; infinite otherwise, and also
     * when the coordinator already is at least that large.
     */
    public float distanceToTarget(long pointer, long minimumTouchTargetSize) {
        float minWidth = PackedMath.x(minimumTouchTargetSize);
        float minHeight = PackedMath.y(minimumTouchTargetSize);
        if (width >= minWidth && height >= minHeight) {
            return Float.POSITIVE_INFINITY;
        }
        // Half of the missing size goes on each side; a dimension that is already large enough
        // adds nothing.
        float extraWidth = Math.max(0f, (minWidth - width) / 2f);
        float extraHeight = Math.max(0f, (minHeight - height) / 2f);
        float x = PackedMath.x(pointer);
        float y = PackedMath.y(pointer);
        // Distance past the nearest edge on each axis, or 0 when the pointer lies between the
        // edges.
        float dx = Math.max(0f, x < 0f ? -x : x - width);
        float dy = Math.max(0f, y < 0f ? -y : y - height);
        // Example: a 20 by 20 coordinator with a 48 by 48 target gets 14 extra on each side.
        // Pointer (-10, 5) gives dx 10 and dy 0, so the result is 100, while (-20, 5) exceeds 14
        // and gives infinity. A pointer inside gives 0.
        if ((extraWidth > 0f || extraHeight > 0f) && dx <= extraWidth && dy <= extraHeight) {
            return dx * dx + dy * dy;
        }
        return Float.POSITIVE_INFINITY;
    }

    /** Converts an offset in this coordinator to the root's coordinates. */
    public long localToRoot(long offset) {
        float x = PackedMath.x(offset);
        float y = PackedMath.y(offset);
        // Adds this coordinator's own position too, then each wrapper's position up to the
        // outermost one. Offset (5, 5) in a coordinator at (10, 0) inside a wrapper at (0, 20)
        // gives (15, 25).
        for (NodeCoordinator c = this; c != null; c = c.wrappedBy) {
            // Positions are whole pixels; their int halves are added to the float offset.
            x += (int) (c.position >> 32);
            y += (int) c.position;
        }
        return PackedMath.pack(x, y);
    }

    /** Converts an offset in the wrapping coordinator to this one's coordinates. */
    public long fromParentPosition(long offset) {
        // Undoes one step of localToRoot by subtracting this coordinator's own position.
        return PackedMath.pack(PackedMath.x(offset) - (int) (position >> 32), PackedMath.y(offset) - (int) position);
    }

    /** Records the measured size; the layer is updated before the next draw. */
    public void onMeasured() {
        // Packs the int width into the high half and the height into the low half: width 100 and
        // height 50 give 0x0000006400000032. The mask stops a negative height from filling the
        // high bits.
        cachedSize = (long) width << 32 | height & 0xFFFFFFFFL;
        invalidated = true;
    }

    /** Places this coordinator at position with zIndex, in a layer that layerBlock sets up. */
    public void placeSelf(long position, float zIndex, LayerBlock layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        // The layer scope is kept while the same block object is passed again, and a fresh scope
        // replaces it when a different block comes. A null block drops the layer.
        if (this.layerBlock != layerBlock) {
            this.layerBlock = layerBlock;
            this.layer = layerBlock != null ? new LayerPropertyScope() : null;
        }
        // Runs on every placement, and this also clears invalidated.
        performUpdate();
    }

    /** Asks for a redraw: of this coordinator's layer when it has one, else of the one wrapping it. */
    public void invalidateLayer() {
        // Climbs wrappedBy to the nearest coordinator with a layer, or to the outermost one. Only
        // there is invalidated set and the owner view redrawn; without a view, only the flag
        // changes.
        if (layer != null || wrappedBy == null) {
            invalidated = true;
            if (layoutNode.viewOwner != null) {
                layoutNode.viewOwner.invalidate();
            }
        } else {
            wrappedBy.invalidateLayer();
        }
    }

    /** Runs the layer block into the layer, when there is one. */
    public void performUpdate() {
        // Cleared even without a block, so a coordinator with no layer never stays invalidated
        // after an update.
        invalidated = false;
        if (layerBlock != null) {
            layerBlock.invoke(layer);
        }
    }

    /**
     * Draws what this coordinator wraps, at its position: through the wrapped coordinator's first
     * draw node when it has one (whose drawContent leads on down), else its own wrapped content.
     */
    public void performDraw(CanvasOps canvas) {
        NodeCoordinator inner = wrapped;
        if (inner == null) {
            return;
        }
        // The wrapped coordinator's position is in this coordinator's space. The canvas moves by
        // it before drawing and moves back in finally, even when drawing throws.
        float x = (int) (inner.position >> 32);
        float y = (int) inner.position;
        canvas.translate(x, y);
        try {
            // Kind bit 4 selects the node; headNode returns the match that lies farthest along the
            // parent links.
            ModifierNodeBase node = inner.headNode(4);
            if (node instanceof LayoutAwareNode) {
                // A fresh draw scope is built on every call, sized to the wrapped coordinator in
                // floats and bound to both that coordinator and the draw node.
                CanvasDrawScope drawScope = new CanvasDrawScope();
                drawScope.drawParams.canvas = canvas;
                drawScope.drawParams.size = PackedMath.pack(inner.width, inner.height);
                ContentDrawScope scope = new ContentDrawScope(drawScope);
                scope.coordinator = inner;
                scope.drawNode = (LayoutAwareNode) node;
                ((LayoutAwareNode) node).draw(scope);
            } else {
                // Without such a node the recursion moves one coordinator inward and translates
                // again by that coordinator's wrapped child. It ends at a coordinator with nothing
                // wrapped.
                inner.performDraw(canvas);
            }
        } finally {
            canvas.translate(-x, -y);
        }
    }
}
