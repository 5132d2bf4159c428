/*
 * Adds no behaviour; it passes width, miter, cap and join unchanged to Stroke.
 */
package unnamed;

/** The stroke that a progress indicator draws its arcs with; see Stroke. */
public class Brush extends Stroke {
    public Brush(float width, float miter, int cap, int join) {
        super(width, miter, cap, join);
    }
}
