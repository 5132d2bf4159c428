/*
 * The result goes into the caller's matrix array; nothing is returned.
 */
package unnamed;

import android.view.View;

/** Computes the matrix (4 x 4 values) from a view's local coordinates to the screen's. */
public interface CalculateMatrixToWindow {
    void a(View view, float[] matrix);
}
