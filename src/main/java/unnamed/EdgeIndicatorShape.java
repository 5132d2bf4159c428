/*
 * Builds a rectangle outline from a packed width and height; the two shared instances choose which
 * pair of opposite edges gets padded.
 */
package unnamed;

/**
 * Shape whose outline extends 30 units beyond the size, vertically (0) or horizontally (1).
 */
public final class EdgeIndicatorShape implements DispatcherHolder {
    public static final EdgeIndicatorShape VERTICAL_INDICATOR = new EdgeIndicatorShape((byte) 0);
    public static final EdgeIndicatorShape HORIZONTAL_INDICATOR = new EdgeIndicatorShape((byte) 1);
    public final byte direction;

    public EdgeIndicatorShape(byte direction) {
        this.direction = direction;
    }

    @Override
    public final ViewHelperUtils createOutline(long size, LayoutDir layoutDirection, PixelDensity density) {
        // The size packs two float bit patterns, width in the high 32 bits and height in the low
        // 32. E.g. a 100x40 size with u = 30 px gives case 0 the rect (0, -30, 100, 70) and case 1
        // the rect (-30, 0, 130, 40).
        float w = Float.intBitsToFloat((int) (size >> 32));
        float h = Float.intBitsToFloat((int) (size & 0xffffffffL));

        switch (direction) {
            case 0:
                float u = density.toPx(30.0f);

                return new RectOutline(new FloatRect(0f, -u, w, h + u));
            case 1:
                u = density.toPx(30.0f);

                return new RectOutline(new FloatRect(-u, 0f, w + u, h));
            // Any other direction value gets an unpadded rectangle from the origin spanning the
            // size.
            default:
                return new RectOutline(MediaTypeParser.rectOf(0L, size));
        }
    }

    @Override
    public final String toString() {
        switch (direction) {
            case 2:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }
}
