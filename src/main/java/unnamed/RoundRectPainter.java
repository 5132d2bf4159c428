/*
 * Immutable pair of the rounded rectangle and its optional outline path, both fixed at
 * construction.
 */
package unnamed;

/**
 * The outline of a rounded rectangle. When all corners share one radius the rounded rectangle is
 * drawn directly and path is null; otherwise path holds the outline with its corners.
 */
public class RoundRectPainter extends ShapeOutline {
    public final StringCharacter roundRect;
    /**
     * Null in the equal-radius case, so readers must check it before drawing the path.
     */
    public final Path path;

    public RoundRectPainter(StringCharacter roundRect, Path path) {
        this.roundRect = roundRect;
        this.path = path;
    }
}
