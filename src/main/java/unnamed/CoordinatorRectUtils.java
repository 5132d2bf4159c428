/*
 * Computes a descendant view's bounds in a CoordinatorLayout's coordinate space. It builds a
 * matrix that climbs from the view up to the layout, applying each level's position, scroll and
 * transform, and then maps the view's local rectangle through that matrix. Each thread reuses its
 * own Matrix and RectF, so repeated calls do not allocate.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorRectUtils {

    /**
     * Per-thread scratch objects; each thread gets its own instances, so concurrent callers never
     * share one.
     */
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

    public static void getDescendantRect(CoordinatorLayout coordinatorLayout,
                                         View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());

        Matrix matrix = matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            // A reused matrix still holds the previous call's transform, so it must be reset
            // before the recursion multiplies into it.
            matrix.reset();
        }

        prepareDescendantMatrix(coordinatorLayout, descendant, matrix);

        RectF rectF = rectFCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFCache.set(rectF);
        }
        rectF.set(out);
        matrix.mapRect(rectF);

        // Adds 0.5 and truncates. Positive coordinates round to nearest (10.5 becomes 11), but
        // negative ones move toward zero (-1.7 becomes -1).
        out.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    public static void prepareDescendantMatrix(CoordinatorLayout coordinatorLayout, View descendant,
                                               Matrix out) {
        // Recursion stops at the first ancestor that is the coordinator or is not a View, so
        // ancestor transforms are built first and this view's are multiplied in after. Example: a
        // view at (10, 20) sits inside a parent at (100, 0) that is scrolled 5 vertically and lies
        // directly in the coordinator; the view's point (0, 0) maps to (110, 15).
        final ViewParent parent = descendant.getParent();
        if (parent instanceof View && parent != coordinatorLayout) {
            final View vp = (View) parent;
            prepareDescendantMatrix(coordinatorLayout, vp, out);
            out.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }

        out.preTranslate(descendant.getLeft(), descendant.getTop());

        final Matrix childMatrix = descendant.getMatrix();
        // An identity matrix is skipped because it would not change the result; a scaled, rotated
        // or translated view does change it.
        if (!childMatrix.isIdentity()) {
            out.preConcat(childMatrix);
        }
    }

}
