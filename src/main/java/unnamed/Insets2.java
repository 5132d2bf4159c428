package unnamed;

/**
 * The insets value type under its readable name (see {@link RectInsets}).
 */
public class Insets2 extends RectInsets {
    public Insets2(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    /** The larger of the two insets on each side. */
    public static Insets2 b(RectInsets x, RectInsets y) {
        return new Insets2(Math.max(x.a, y.a), Math.max(x.b, y.b), Math.max(x.c, y.c), Math.max(x.d, y.d));
    }
}
