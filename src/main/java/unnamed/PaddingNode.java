/*
 * Measures the child inside constraints shrunk by the padding, then sizes the node to the child
 * plus padding, clamped to the incoming constraints. The child is placed at the start and top
 * insets. The padding fields are read during measure and placement, so a change takes effect in
 * the next layout pass.
 */
package unnamed;

/**
 * Layout node that adds space around its content: the content gets the constraints less the
 * padding and is placed at (start, top); with rtlAware, start is the right side in right-to-left
 * layouts. Sizes are in dp.
 */
public final class PaddingNode extends ModifierNodeBase implements DrawModifierNode {
    public float start;
    public float top;
    public float end;
    public float bottom;
    public boolean rtlAware;

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        int horizontal = scope.roundToPx(start) + scope.roundToPx(end);
        int vertical = scope.roundToPx(top) + scope.roundToPx(bottom);
        // Both the minimum and the maximum shrink, so the child is never forced wider than the
        // room that is left. For example, a max width of 100 px with 8 + 8 padding gives the child
        // at most 84.
        long inner = offset(constraints, -horizontal, -vertical);
        Placeable placeable = measurable.measure(inner);
        // Clamping keeps the node within its constraints even when the child plus padding would
        // exceed them.
        int width = IntRectFactory.constrainWidth(placeable.width + horizontal, constraints);
        int height = IntRectFactory.constrainHeight(placeable.height + vertical, constraints);
        return Layout2.layout(scope, width, height, receiver -> {
            MeasureScope placement = (MeasureScope) receiver;
            int x = scope.roundToPx(start);
            if (rtlAware && placement.getLayoutDirection() == LayoutDirection.Rtl) {
                // Measures the start inset from the right edge; for example, width 100, child 60
                // and start 8 give x = 32.
                x = width - placeable.width - x;
            }
            MeasureScope.place(placement, placeable, x, scope.roundToPx(top));
            return Unit.INSTANCE;
        });
    }

    /** The constraints grown by the amounts (shrunk when negative), never below zero. */
    static long offset(long c, int horizontal, int vertical) {
        // An infinite maximum is passed through unchanged, so an unbounded axis stays unbounded
        // after padding.
        int maxWidth = ConstraintUtil.maxWidth(c);
        int maxHeight = ConstraintUtil.maxHeight(c);
        return ConstraintUtil.create(Math.max(0, ConstraintUtil.minWidth(c) + horizontal),
                maxWidth == ConstraintUtil.INFINITY ? maxWidth : Math.max(0, maxWidth + horizontal),
                Math.max(0, ConstraintUtil.minHeight(c) + vertical),
                maxHeight == ConstraintUtil.INFINITY ? maxHeight : Math.max(0, maxHeight + vertical));
    }
}
