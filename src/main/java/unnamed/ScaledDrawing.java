/*
 * Immutable triple. Because k and l are separate, k = 2 with l = 1 doubles only the width.
 */
package unnamed;

/** A scaled drawing: command b drawn scaled by k horizontally and l vertically. */
public final class ScaledDrawing {
    public final DrawCommand b;
    public final float k;
    public final float l;

    public ScaledDrawing(DrawCommand b, float k, float l) {
        this.b = b;
        this.k = k;
        this.l = l;
    }
}
