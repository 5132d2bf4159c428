/*
 * Draw action that converts radius with toPx and draws a rounded rectangle in the stored colour.
 * The rectangle runs from the left edge to the horizontal centre at a height of half that pixel
 * value, with the pixel value as stroke width.
 */
package unnamed;

public final class StrokeDrawAction implements OneArgFunction {
    public final float radius;
    public final long color;

    public StrokeDrawAction(final float radius, final long color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public final Object invoke(final Object o) {
        final DrawScope drawScope = (DrawScope) o;
        final float radius = this.radius;
        // For example, if toPx(radius) gives 8, the stroke width is 8 and both y coordinates are
        // 4.
        final float strokeWidth = drawScope.toPx(radius);
        final float startY = drawScope.toPx(radius) / 2.0F;
        // Packs a point as float bits: x = 0 in the high 32 bits and startY in the low 32.
        final long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
        // Takes the centre's x from the high 32 bits of the packed centre.
        final float endX = Float.intBitsToFloat((int) (drawScope.getCenter() >> 32));
        final float endY = drawScope.toPx(radius) / 2.0F;
        final long endXBits = Float.floatToRawIntBits(endX);
        // Packs the end point with the same layout, x high and y low.
        final long end = Float.floatToRawIntBits(endY) & 0xffffffffL | endXBits << 32;
        drawScope.drawRoundRect(this.color, start, end, strokeWidth);
        return Unit.INSTANCE;
    }
}
