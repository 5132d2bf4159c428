/*
 * Computes a matrix for a view from its global transform, then post-translates it by the root
 * view's in-window position minus its on-screen position, and hands the caller's array and the
 * matrix to copyMatrixValues. A root at (0, 50) on screen and (0, 0) in the window adds (0, -50).
 * The matrix and location array are reused, so each call overwrites them.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewScreenMatrixMapper implements CalculateMatrixToWindow {
    public final Matrix matrix = new Matrix();
    public final int[] location = new int[2];

    @Override
    public void a(View element, float[] values) {
        Matrix matrix = this.matrix;
        matrix.reset();
        element.transformMatrixToGlobal(matrix);
        ViewParent parent = element.getParent();
        while (parent instanceof View) {
            element = (View) parent;
            parent = element.getParent();
        }
        int[] iArr = this.location;
        element.getLocationOnScreen(iArr);
        int i = iArr[0];
        int i2 = iArr[1];
        element.getLocationInWindow(iArr);
        matrix.postTranslate(iArr[0] - i, iArr[1] - i2);
        ValueUtils.copyMatrixValues(values, matrix);
    }
}
