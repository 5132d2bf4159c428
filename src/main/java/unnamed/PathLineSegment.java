/*
 * Appends a straight line to (endX, endY) in the path's untransformed coordinates. The path is
 * moved back by the inverse of the matrix, extended, then transformed forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathLineSegment extends PathOp {
    public float endX;
    public float endY;

    @Override
    public final void transformPath(Matrix matrix, Path pathFull) {
        final Matrix matrix1 = tempMatrix;
        matrix.invert(matrix1);
        pathFull.transform(matrix1);
        pathFull.lineTo(endX, endY);
        pathFull.transform(matrix);
    }
}
