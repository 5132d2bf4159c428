/*
 * When at least one maximum is bounded, measure fixes both child dimensions to one chosen size;
 * otherwise it passes the constraints through. The node then takes whatever size the child
 * measured.
 */
package unnamed;

/**
 * Layout node that sizes its content to a width/height ratio: the largest size of that ratio the
 * constraints allow (by the maximum width when bounded, else by the maximum height), or the
 * content's own size when neither is bounded. orientation is the shape the content is clipped to.
 */
public final class AspectRatioMeasure extends ModifierNodeBase implements DrawModifierNode {
    public float ratio;
    public Shape orientation;

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        int maxWidth = ConstraintUtil.maxWidth(constraints);
        int maxHeight = ConstraintUtil.maxHeight(constraints);
        long childConstraints = constraints;
        if (maxWidth != ConstraintUtil.INFINITY || maxHeight != ConstraintUtil.INFINITY) {
            int width = maxWidth != ConstraintUtil.INFINITY ? maxWidth : Math.round(maxHeight * ratio);
            int height = Math.round(width / ratio);
            // Example: with maxWidth 300, maxHeight 100 and ratio 2, width 300 gives height 150.
            // That exceeds 100, so height becomes 100 and width becomes 200.
            if (maxHeight != ConstraintUtil.INFINITY && height > maxHeight) {
                height = maxHeight;
                width = Math.round(height * ratio);
            }
            width = IntRectFactory.constrainWidth(width, constraints);
            height = IntRectFactory.constrainHeight(height, constraints);
            // Minimum equals maximum in both axes, so the child must take exactly width by height.
            childConstraints = ConstraintUtil.create(width, width, height, height);
        }
        Placeable placeable = measurable.measure(childConstraints);
        // The layout uses the child's measured size, not the computed width and height.
        return Layout2.layout(scope, placeable.width, placeable.height, new PlacementBlock(placeable, (byte) 2));
    }
}
