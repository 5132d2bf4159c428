/*
 * Measures children top to bottom. Each child is offered the full width and the height that
 * earlier children left. The column is then sized to its widest child, capped at the max width,
 * and to the summed heights fitted to the constraints. The arrangement fills ys from that height
 * and the child heights, and the placement lambda, run later, turns the alignment bias into each
 * child's x.
 */
package unnamed;

import java.util.List;

/**
 * Column policy: children are measured one below the other, each with the height left, and the
 * column is as wide as its widest child. The arrangement gives each child's y, and the alignment
 * bias its x (-1 start, 0 center, 1 end; mirrored in right-to-left layouts).
 */
public final class ColumnMeasurePolicy implements LayoutPolicy {
    public final HorizontalArrangement arrangement;
    public final FractionScale alignment;

    public ColumnMeasurePolicy(HorizontalArrangement arrangement, FractionScale alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints) {
        int maxWidth = ConstraintUtil.maxWidth(constraints);
        int maxHeight = ConstraintUtil.maxHeight(constraints);
        Placeable[] placeables = new Placeable[measurables.size()];
        int[] heights = new int[placeables.length];
        // Holds the sum of the heights measured so far.
        int used = 0;
        // Starts from the minimum width, so the column never reports less width than the
        // constraints ask for.
        int width = ConstraintUtil.minWidth(constraints);
        for (int i = 0; i < placeables.length; i++) {
            // An unbounded height stays unbounded. Otherwise a child gets what is left after the
            // earlier ones, floored at 0, so once the space is used up later children are offered
            // height 0.
            int left = maxHeight == ConstraintUtil.INFINITY ? ConstraintUtil.INFINITY : Math.max(0, maxHeight - used);
            Placeable placeable = measurables.get(i).measure(ConstraintUtil.create(0, maxWidth, 0, left));
            placeables[i] = placeable;
            heights[i] = placeable.height;
            used += placeable.height;
            width = Math.max(width, placeable.width);
        }
        int columnWidth = Math.min(width, maxWidth);
        // The summed height, e.g. 80 for children 30 and 50 high, is fitted to the constraints by
        // constrainHeight.
        int columnHeight = IntRectFactory.constrainHeight(used, constraints);
        int[] ys = new int[placeables.length];
        arrangement.process(columnHeight, heights, ys);
        return Layout2.layout(scope, columnWidth, columnHeight, receiver -> {
            MeasureScope placement = (MeasureScope) receiver;
            // Right-to-left flips the sign, so start (-1) becomes the right edge.
            float bias = placement.getLayoutDirection() == LayoutDirection.Ltr ? alignment.bias : -alignment.bias;
            for (int i = 0; i < placeables.length; i++) {
                // x = free width / 2 * (1 + bias). A child 40 wide in a column 100 wide gets x = 0
                // for bias -1, 30 for 0 and 60 for 1.
                int x = Math.round((columnWidth - placeables[i].width) / 2f * (1 + bias));
                MeasureScope.place(placement, placeables[i], x, ys[i]);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        // Two policies are equal when their arrangement and alignment are equal, matching the hash
        // below.
        return other instanceof ColumnMeasurePolicy && ((ColumnMeasurePolicy) other).arrangement.equals(arrangement)
                && ((ColumnMeasurePolicy) other).alignment.equals(alignment);
    }

    @Override
    public int hashCode() {
        return arrangement.hashCode() * 31 + alignment.hashCode();
    }
}
