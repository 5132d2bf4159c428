/*
 * Builds packed constraints by delegating to ConstraintUtil, and clamps widths, heights and packed
 * sizes into them.
 */
package unnamed;

/**
 * Makes packed constraints (see ConstraintUtil) and clamps sizes to them. A packed size holds
 * the width in the high 32 bits and the height in the low 32.
 */
public abstract class IntRectFactory {
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintUtil.create(minWidth, maxWidth, minHeight, maxHeight);
    }

    public static long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintUtil.create(minWidth, maxWidth, minHeight, maxHeight);
    }

    /**
     * Constraints with only the two maximums given; the minimums are left at their default 0,
     * which defaults (5: first and third bound) records.
     */
    public static long create(int maxWidth, int maxHeight, int defaults) {
        return ConstraintUtil.create(0, maxWidth, 0, maxHeight);
    }

    public static int constrainWidth(int width, long constraints) {
        // Clamps into [min, max]; e.g. 500 with 0..300 gives 300, and if min exceeded max, min
        // would win.
        return Math.max(ConstraintUtil.minWidth(constraints), Math.min(width, ConstraintUtil.maxWidth(constraints)));
    }

    public static int constrainHeight(int height, long constraints) {
        return Math.max(ConstraintUtil.minHeight(constraints), Math.min(height, ConstraintUtil.maxHeight(constraints)));
    }

    /** The packed size clamped to the constraints in both dimensions. */
    public static long constrain(long constraints, long size) {
        // The shift takes the high 32 bits as the width; the int cast keeps the low 32 as the
        // height.
        int width = constrainWidth((int) (size >> 32), constraints);
        int height = constrainHeight((int) size, constraints);
        // Masking the height stops a negative height's sign bits from overwriting the width; e.g.
        // 400x100 against max 300x200 packs (300L << 32) | 100.
        return (long) width << 32 | height & 0xFFFFFFFFL;
    }
}
