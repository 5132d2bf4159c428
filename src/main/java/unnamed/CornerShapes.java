/*
 * Fixed corner shapes built once when the class loads; the rounded ones all come from one helper
 * that uses a single size for every corner.
 */
package unnamed;

/**
 * The theme's corner shapes (rounded, the same size at every corner, in dp): d 4, h 8, g 12,
 * e 16, f 20, b 28, c 32, a 48; i is a corner of 100 percent.
 */
public final class CornerShapes {
    public static final ShapeSize a = rounded(48f);
    public static final ShapeSize b = rounded(28f);
    public static final ShapeSize c = rounded(32f);
    public static final ShapeSize d = rounded(4f);
    public static final ShapeSize e = rounded(16f);
    public static final ShapeSize f = rounded(20f);
    public static final ShapeSize g = rounded(12f);
    public static final ShapeSize h = rounded(8f);
    public static final ShapeValue i = new ProportionalCornerSize(100f);

    private CornerShapes() {
    }

    private static ShapeSize rounded(float dp) {
        // One AbsoluteCornerSize object is shared by all four corners, so each shape's four corner
        // values are the same instance.
        AbsoluteCornerSize corner = new AbsoluteCornerSize(dp);
        return new ShapeSize(corner, corner, corner, corner);
    }
}
