/*
 * Measures a single child under size limits given as float lengths, where NaN means a bound is
 * unset. measure turns the four fields into whole-pixel bounds and merges them with the incoming
 * constraints, either by clamping into them or by filling unset bounds from them. It then measures
 * the child once and reports a layout of exactly the child's size.
 */
package unnamed;

public final class FloatRangeLayoutModifier extends ModifierNodeBase implements DrawModifierNode {
    /**
     * These bounds are in the scope's length unit and NaN leaves a bound unset; clampToIncoming
     * chooses how the result is merged with the parent's constraints.
     */
    public float maxWidth;
    public float maxHeight;
    public boolean clampToIncoming;
    public float minWidth;
    public float minHeight;

    @Override
    public final MeasureResult measure(final MeasureScope scope, Measurable measurable, long constraints) {
        int maxWidthPx;
        if (!Float.isNaN(this.maxWidth)) {
            maxWidthPx = scope.roundToPx(this.maxWidth);
            if (maxWidthPx < 0) {
                maxWidthPx = 0;
            }
        } else {
            // An unset maximum means unbounded, represented by Integer.MAX_VALUE.
            maxWidthPx = Integer.MAX_VALUE;
        }
        int maxHeightPx;
        if (!Float.isNaN(this.maxHeight)) {
            maxHeightPx = scope.roundToPx(this.maxHeight);
            if (maxHeightPx < 0) {
                maxHeightPx = 0;
            }
        } else {
            maxHeightPx = Integer.MAX_VALUE;
        }
        int minWidthPx;
        if (!Float.isNaN(this.minWidth)) {
            minWidthPx = scope.roundToPx(this.minWidth);
            if (minWidthPx < 0) {
                minWidthPx = 0;
            }
            // A minimum above the maximum is lowered to it; for example, minWidth 200 px with
            // maxWidth 120 px gives 120.
            if (minWidthPx > maxWidthPx) {
                minWidthPx = maxWidthPx;
            }
            // A minimum can reach Integer.MAX_VALUE only when the maximum is also unbounded, and
            // such a minimum is treated as no minimum.
            if (minWidthPx == Integer.MAX_VALUE) {
                minWidthPx = 0;
            }
        } else {
            minWidthPx = 0;
        }
        int minHeightPx;
        if (!Float.isNaN(this.minHeight)) {
            minHeightPx = scope.roundToPx(this.minHeight);
            if (minHeightPx < 0) {
                minHeightPx = 0;
            }
            if (minHeightPx > maxHeightPx) {
                minHeightPx = maxHeightPx;
            }
            if (minHeightPx == Integer.MAX_VALUE) {
                minHeightPx = 0;
            }
        } else {
            minHeightPx = 0;
        }
        // The four bounds are combined into one constraints value in the order min width, max
        // width, min height, max height, and ConstraintUtil reads them back below.
        long target = IntRectFactory.create(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
        long childConstraints;
        if (this.clampToIncoming) {
            // Keep every bound of the target inside the incoming constraints.
            final int incomingMinWidth = ConstraintUtil.minWidth(constraints);
            final int incomingMaxWidth = ConstraintUtil.maxWidth(constraints);
            final int incomingMinHeight = ConstraintUtil.minHeight(constraints);
            final int incomingMaxHeight = ConstraintUtil.maxHeight(constraints);
            // Each bound is forced into the incoming range; for example, incoming width 0..300 and
            // target 50..500 give the child 50..300.
            int newMinWidth = ConstraintUtil.minWidth(target);
            if (newMinWidth < incomingMinWidth) {
                newMinWidth = incomingMinWidth;
            }
            if (newMinWidth > incomingMaxWidth) {
                newMinWidth = incomingMaxWidth;
            }
            int newMaxWidth = ConstraintUtil.maxWidth(target);
            if (newMaxWidth < incomingMinWidth) {
                newMaxWidth = incomingMinWidth;
            }
            if (newMaxWidth > incomingMaxWidth) {
                newMaxWidth = incomingMaxWidth;
            }
            int newMinHeight = ConstraintUtil.minHeight(target);
            if (newMinHeight < incomingMinHeight) {
                newMinHeight = incomingMinHeight;
            }
            if (newMinHeight > incomingMaxHeight) {
                newMinHeight = incomingMaxHeight;
            }
            int newMaxHeight = ConstraintUtil.maxHeight(target);
            if (newMaxHeight < incomingMinHeight) {
                newMaxHeight = incomingMinHeight;
            }
            if (newMaxHeight > incomingMaxHeight) {
                newMaxHeight = incomingMaxHeight;
            }
            childConstraints = IntRectFactory.create(newMinWidth, newMaxWidth, newMinHeight, newMaxHeight);
        } else {
            int newMinWidth;
            // A set bound comes straight from the target, while an unset one is inherited from the
            // incoming constraints but may not cross the target's opposite bound.
            if (!Float.isNaN(this.minWidth)) {
                newMinWidth = ConstraintUtil.minWidth(target);
            }
            else {
                newMinWidth = ConstraintUtil.minWidth(constraints);
                final int targetMaxWidth = ConstraintUtil.maxWidth(target);
                // For example, maxWidth 100 px with no minWidth and an incoming minimum of 150 px
                // gives a child width range of 100..100.
                if (newMinWidth > targetMaxWidth) {
                    newMinWidth = targetMaxWidth;
                }
            }
            int newMaxWidth;
            if (!Float.isNaN(this.maxWidth)) {
                newMaxWidth = ConstraintUtil.maxWidth(target);
            }
            else {
                newMaxWidth = ConstraintUtil.maxWidth(constraints);
                final int targetMinWidth = ConstraintUtil.minWidth(target);
                if (newMaxWidth < targetMinWidth) {
                    newMaxWidth = targetMinWidth;
                }
            }
            int newMinHeight;
            if (!Float.isNaN(this.minHeight)) {
                newMinHeight = ConstraintUtil.minHeight(target);
            }
            else {
                newMinHeight = ConstraintUtil.minHeight(constraints);
                final int targetMaxHeight = ConstraintUtil.maxHeight(target);
                if (newMinHeight > targetMaxHeight) {
                    newMinHeight = targetMaxHeight;
                }
            }
            int newMaxHeight;
            if (!Float.isNaN(this.maxHeight)) {
                newMaxHeight = ConstraintUtil.maxHeight(target);
            }
            else {
                newMaxHeight = ConstraintUtil.maxHeight(constraints);
                final int targetMinHeight = ConstraintUtil.minHeight(target);
                if (newMaxHeight < targetMinHeight) {
                    newMaxHeight = targetMinHeight;
                }
            }
            childConstraints = IntRectFactory.create(newMinWidth, newMaxWidth, newMinHeight, newMaxHeight);
        }
        // The child is measured exactly once; its measured width and height become this layout's
        // size, and it is handed to the placement block.
        final Placeable placeable = measurable.measure(childConstraints);
        return Layout2.layout(scope, placeable.width, placeable.height, new PlacementBlock(placeable, (byte) 2));
    }
}
