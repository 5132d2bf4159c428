/*
 * A drawing contract over a canvas. The abstract methods draw paths, arcs, images, lines, circles
 * and rectangles, and the default methods derive the size, the centre and simple shapes from them.
 * Every size and point is a long holding two floats, taken apart and rebuilt with PackedMath.
 */
package unnamed;

/**
 * Drawing commands on a canvas with a size, a density and a layout direction. Sizes and offsets are
 * packed as two floats in one long (x or width high, y or height low). N is the draw context that
 * holds the canvas and size.
 */
public interface DrawScope extends Density {
    MailEventNode N();

    LayoutDirection getLayoutDirection();

    /** Draws path with brush at alpha in style (fill or stroke) with blendMode. */
    void c0(Path path, BaseFeature brush, float alpha, BaseFeature style, int blendMode);

    /** Draws an arc of the oval in topLeft/size from startAngle over sweepAngle degrees. */
    void d(long color, float startAngle, float sweepAngle, long topLeft, long size, BaseFeature style);

    /** Draws image into topLeft/size at alpha, through colorFilter when one is given. */
    void q(CanvasTransform image, long topLeft, long size, float alpha, ColorFilterHolder colorFilter);

    /** Draws a line from start to end with strokeWidth. */
    void v(long color, long start, long end, float strokeWidth);

    void I(float radius, long color, long center);

    void d0(long color, long topLeft, long size, BaseFeature style, int blendMode);

    /** The size of the area being drawn. */
    default long getSize() {
        // Reads the size through N's getSize, so every size-based default follows whatever N
        // returns.
        return N().getSize();
    }

    default long O() {
        return getSize();
    }

    default long size() {
        return getSize();
    }

    /** The centre of the area, half its width and height. */
    default long getCenter() {
        long size = getSize();
        // For example, a size of 200 by 100 gives a centre of 100, 50.
        return PackedMath.pack(PackedMath.x(size) / 2f, PackedMath.y(size) / 2f);
    }

    /** A line from start to end with strokeWidth, with the default butt cap. */
    default void drawRoundRect(long color, long start, long end, float strokeWidth) {
        v(color, start, end, strokeWidth);
    }

    /**
     * Fills a rectangle in color from topLeft to the end of the area. defaults has a bit for each
     * argument left at its default (from bit 1 on: topLeft, size, alpha, style, colour filter,
     * blend mode); the given topLeft counts only when its bit is clear.
     */
    static void drawFill(ContentDrawScope scope, long color, long topLeft, int defaults) {
        // Bit 2 set means topLeft was left at its default, so the fill starts at 0L, where both
        // packed coordinates are zero.
        long origin = (defaults & 2) != 0 ? 0L : topLeft;
        long size = scope.getSize();
        // The rectangle runs from origin to the area's far corner; for example, a size of 300 by
        // 200 with an origin of 50, 20 gives 250 by 180.
        long remaining = PackedMath.pack(PackedMath.x(size) - PackedMath.x(origin), PackedMath.y(size) - PackedMath.y(origin));
        scope.drawRectWithFill(color, origin, remaining, ViewAnimationHelper.defaultPaint, 3);
    }
}
