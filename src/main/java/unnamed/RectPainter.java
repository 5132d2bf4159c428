/*
 * Keeps the given rectangle in a final field as the outline's shape.
 */
package unnamed;

/** The outline of a rectangular shape: the rectangle itself. */
public class RectPainter extends ShapeOutline {
    public final FloatRect rect;

    public RectPainter(FloatRect rect) {
        this.rect = rect;
    }
}
