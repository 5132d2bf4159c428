/*
 * Adds nothing to RectPainter; the constructor passes the rectangle through.
 */
package unnamed;

/** A rectangle outline under the name shapes use when they create one; see RectPainter. */
public class RectOutline extends RectPainter {
    public RectOutline(FloatRect rect) {
        super(rect);
    }
}
