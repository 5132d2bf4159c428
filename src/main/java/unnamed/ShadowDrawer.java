package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One piece of the shadow of a shape's outline (an edge, a corner arc, or a group of pieces),
 * drawn with the paints of a {@link PaintSet}.
 */
public abstract class ShadowDrawer {
    /** Draws the piece transformed by matrix, with a shadow of elevation pixels. */
    public abstract void draw(Matrix matrix, PaintSet paints, int elevation, Canvas canvas);
}
