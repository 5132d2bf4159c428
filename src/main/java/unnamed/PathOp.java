/*
 * Base for shape path operations; each subclass applies its operation to a platform path under a
 * given transform matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One operation of a shape path (a line, an arc ...), applied to a platform path in the coordinates
 * that transform maps to; tempMatrix is scratch space for the operations.
 */
public abstract class PathOp {
    public final Matrix tempMatrix = new Matrix();

    public abstract void transformPath(Matrix transform, Path path);
}
