/*
 * Box-style layout measurement: measure measures every child once with shared constraints and
 * sizes the box to the largest child, never below the incoming minimums. It then returns a layout
 * whose placement callback positions each child against that box size in the scope's layout
 * direction. equals and hashCode cover both fields, so two policies built from equal arguments
 * compare equal.
 */
package unnamed;

import java.util.List;

/**
 * Measure policy of a box: every child is measured with the box's constraints (with the minimum
 * dropped unless propagateMinConstraints), the box takes the size of its largest child within the
 * constraints, and each child is placed by its own alignment or else the box's.
 */
public final class po implements MeasurePolicyType {
    public final PackedAlignment alignment;
    public final boolean propagateMinConstraints;

    public po(PackedAlignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        // Without propagation, children get a zero minimum and keep both maximums, so under a
        // 100x50 minimum a 20x10 child can still measure at 20x10; with propagation the
        // constraints pass through unchanged.
        long childConstraints = propagateMinConstraints ? constraints
                : IntRectFactory.create(0, ConstraintUtil.maxWidth(constraints), 0, ConstraintUtil.maxHeight(constraints));
        final af2[] placeables = new af2[measurables.size()];
        // Starting from the minimums keeps the box at least that large: children of 30x40 and
        // 60x20 under a 50x0 minimum give a 60x40 box.
        int width = ConstraintUtil.minWidth(constraints);
        int height = ConstraintUtil.minHeight(constraints);
        for (int i = 0; i < placeables.length; i++) {
            af2 placeable = ((MeasurableChild) measurables.get(i)).p(childConstraints);
            placeables[i] = placeable;
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
        }
        // Final copies are needed because the anonymous placement callback captures them.
        final List children = measurables;
        final int boxWidth = width;
        final int boxHeight = height;
        // The direction is resolved once, so every child is placed with the same one.
        final PlacementDirection direction = scope.getLayoutDirection() == LayoutDirection.Ltr ? PlacementDirection.Ltr : PlacementDirection.Rtl;
        return Layout2.layout(scope, width, height, new Function1() {
            @Override
            public Object invoke(Object placementScope) {
                // Placeables and measurables share indices, so each measured result is placed
                // together with its own source child.
                for (int i = 0; i < placeables.length; i++) {
                    FadeTransitions.placeWithSpec((PlacementScope) placementScope, placeables[i], (MeasurableChild) children.get(i), direction,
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
