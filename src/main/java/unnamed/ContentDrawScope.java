/*
 * Lets a chain of draw nodes share one canvas scope. Each draw node draws through this scope, and
 * drawContent moves drawNode to the next node found or, when there is none, has the coordinator
 * draw. The remaining methods forward to canvasScope unchanged; canvas and canvasScope are the
 * same object.
 */
package unnamed;

/**
 * Draw scope of a layout node's draw nodes: drawing goes to canvasScope (also named canvas), and
 * drawContent draws what lies below the current draw node: the next draw node of the same
 * coordinator, or else the coordinator's wrapped content.
 */
public final class ContentDrawScope implements DrawScope {
    public final CanvasDrawScope canvasScope;
    public final CanvasDrawScope canvas;
    /** The coordinator being drawn and its draw node that is drawing now. */
    public NodeCoordinator coordinator;
    public LayoutAwareNode drawNode;

    public ContentDrawScope(CanvasDrawScope canvasScope) {
        this.canvasScope = canvasScope;
        this.canvas = canvasScope;
    }

    public void drawContent() {
        LayoutAwareNode current = drawNode;
        // The next candidate comes from the current node through the lookup with 4; anything that
        // is not a LayoutAwareNode sends drawing to the coordinator instead.
        ModifierNodeBase next = CoroutineIntrinsics.y((ModifierNodeBase) current, 4);
        if (next instanceof LayoutAwareNode) {
            drawNode = (LayoutAwareNode) next;
            try {
                // The node may call drawContent again, nesting one level per draw node.
                drawNode.draw(this);
            } finally {
                // Restored even if drawing throws, so the caller's drawContent and later draws see
                // their own node again.
                drawNode = current;
            }
        } else {
            // Draws onto the canvas held in canvasScope's draw params.
            coordinator.performDraw(canvasScope.drawParams.canvas);
        }
    }

    public long getSize() {
        return canvasScope.getSize();
    }

    public long getCenter() {
        return canvasScope.getCenter();
    }

    public float toPixels(float value) {
        return canvasScope.toPx(value);
    }

    public MailEventNode getNode() {
        // Gives the same result as N().
        return canvasScope.N();
    }

    public void drawRectWithFill(long color, long topLeft, long size, BaseFeature style, int blendMode) {
        // Makes the same call as d0.
        canvasScope.d0(color, topLeft, size, style, blendMode);
    }

    public void drawPath(Path path, long color, BaseFeature style) {
        // Builds the paint from the colour and style through setupPaint, then draws the path
        // straight onto the underlying canvas.
        canvasScope.drawParams.canvas.drawPath(path, CanvasDrawScope.setupPaint(canvasScope, color, style, 3));
    }

    @Override
    public MailEventNode N() {
        return canvasScope.N();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return canvasScope.getLayoutDirection();
    }

    @Override
    public float h() {
        return canvasScope.h();
    }

    @Override
    public float H() {
        return canvasScope.H();
    }

    @Override
    public void c0(Path path, BaseFeature brush, float alpha, BaseFeature style, int blendMode) {
        canvasScope.c0(path, brush, alpha, style, blendMode);
    }

    @Override
    public void d(long color, float startAngle, float sweepAngle, long topLeft, long size, BaseFeature style) {
        canvasScope.d(color, startAngle, sweepAngle, topLeft, size, style);
    }

    @Override
    public void q(CanvasTransform image, long topLeft, long size, float alpha, ColorFilterHolder colorFilter) {
        canvasScope.q(image, topLeft, size, alpha, colorFilter);
    }

    @Override
    public void v(long color, long start, long end, float strokeWidth) {
        canvasScope.v(color, start, end, strokeWidth);
    }

    @Override
    public void I(float radius, long color, long center) {
        canvasScope.I(radius, color, center);
    }

    @Override
    public void d0(long color, long topLeft, long size, BaseFeature style, int blendMode) {
        canvasScope.d0(color, topLeft, size, style, blendMode);
    }
}
