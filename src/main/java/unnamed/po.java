package unnamed;

import java.util.List;

/**
 * Measure policy of a box: every child is measured with the box's constraints (with the minimum
 * dropped unless propagateMinConstraints), the box takes the size of its largest child within the
 * constraints, and each child is placed by its own alignment or else the box's.
 */
public final class po implements dv1 {
    public final hn alignment;
    public final boolean propagateMinConstraints;

    public po(hn alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        long childConstraints = propagateMinConstraints ? constraints
                : IntRectFactory.create(0, ConstraintUtil.maxWidth(constraints), 0, ConstraintUtil.maxHeight(constraints));
        final af2[] placeables = new af2[measurables.size()];
        int width = ConstraintUtil.minWidth(constraints);
        int height = ConstraintUtil.minHeight(constraints);
        for (int i = 0; i < placeables.length; i++) {
            af2 placeable = ((uu1) measurables.get(i)).p(childConstraints);
            placeables[i] = placeable;
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
        }
        final List children = measurables;
        final int boxWidth = width;
        final int boxHeight = height;
        final pd1 direction = scope.getLayoutDirection() == LayoutDirection.Ltr ? pd1.Ltr : pd1.Rtl;
        return Layout2.layout(scope, width, height, new Function1() {
            @Override
            public Object invoke(Object placementScope) {
                for (int i = 0; i < placeables.length; i++) {
                    FadeTransitions.placeWithSpec((ze2) placementScope, placeables[i], (uu1) children.get(i), direction,
                            boxWidth, boxHeight, alignment);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof po && ((po) other).alignment.equals(alignment)
                && ((po) other).propagateMinConstraints == propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return alignment.hashCode() * 31 + Boolean.hashCode(propagateMinConstraints);
    }

    @Override
    public String toString() {
        return "BoxMeasurePolicy(alignment=" + alignment + ", propagateMinConstraints=" + propagateMinConstraints + ')';
    }
}
