/*
 * Immutable outline style compared field by field, so two strokes with the same four values are
 * equal and can be used as map keys or to deduplicate. The hash folds the fields in the same order
 * that equals checks them.
 */
package unnamed;

/**
 * Draw style that outlines shapes: line width, miter limit, cap (0 butt, 1 round, 2 square) and
 * join (0 miter, 1 round, 2 bevel).
 */
public class Stroke extends BaseFeature {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public Stroke(float width, float miter, int cap, int join) {
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Stroke)) {
            return false;
        }
        Stroke s = (Stroke) other;
        return s.width == width && s.miter == miter && s.cap == cap && s.join == join;
    }

    @Override
    public int hashCode() {
        // Folds with multiplier 31 in int arithmetic, which wraps on overflow. Example: width 1,
        // miter 4, cap 0, join 0 gives ((h(1)*31 + h(4))*31 + 0)*31 + 0.
        return ((Float.hashCode(width) * 31 + Float.hashCode(miter)) * 31 + cap) * 31 + join;
    }
}
