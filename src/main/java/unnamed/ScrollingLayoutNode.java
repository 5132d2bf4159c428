/*
 * Measures the child with no bound along one axis and sizes itself to the child within its own
 * constraints. It records how far the child overflows so the scroll value can range over it.
 */
package unnamed;

/**
 * Scrolling layout node: the content may be as long as it likes along the scroll axis (vertical
 * when z), the node keeps within its constraints and shows the content shifted back by the scroll
 * value (y.a), clamped to the overflow (see ActionFunction).
 */
public class ScrollingLayoutNode extends ModifierNodeBase implements DrawModifierNode {
    public final Scroll y = new Scroll();
    /**
     * True scrolls vertically: height is the unbounded axis and overflow is measured in height.
     */
    public boolean z;

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // The scroll axis runs from 0 to INFINITY while the other axis keeps the parent's bounds.
        long childConstraints = z
                ? ConstraintUtil.create(ConstraintUtil.minWidth(constraints), ConstraintUtil.maxWidth(constraints), 0, ConstraintUtil.INFINITY)
                : ConstraintUtil.create(0, ConstraintUtil.INFINITY, ConstraintUtil.minHeight(constraints), ConstraintUtil.maxHeight(constraints));
        Placeable placeable = measurable.measure(childConstraints);
        int width = IntRectFactory.constrainWidth(placeable.width, constraints);
        int height = IntRectFactory.constrainHeight(placeable.height, constraints);
        // Example: a child 1500 high under a max height of 1000 gives height 1000 and overflow
        // 500. A child shorter than the minimum gives a negative overflow, which maxValue clamps
        // to 0 but ActionFunction receives unchanged.
        int overflow = z ? placeable.height - height : placeable.width - width;
        y.maxValue = Math.max(0, overflow);
        return Layout2.layout(scope, width, height, new ActionFunction((byte) 1, overflow, this, placeable));
    }

    /** Scroll position (a) and how far the content can scroll (maxValue). */
    public static final class Scroll {
        public final IntValueHolder a = new IntValueBase(0);
        public int maxValue;
    }
}
