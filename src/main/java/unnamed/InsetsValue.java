/*
 * Concrete insets with a combiner that keeps the larger value on each side.
 */
package unnamed;

/**
 * The insets value type under its readable name (see {@link RectInsets}).
 */
public class InsetsValue extends RectInsets {
    public InsetsValue(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    /** The larger of the two insets on each side. */
    public static InsetsValue b(RectInsets x, RectInsets y) {
        // E.g. (10, 0, 10, 0) and (0, 24, 0, 48) give (10, 24, 10, 48).
        return new InsetsValue(Math.max(x.a, y.a), Math.max(x.b, y.b), Math.max(x.c, y.c), Math.max(x.d, y.d));
    }
}
