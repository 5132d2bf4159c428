/*
 * Chooses between the API 29 platform calls and older fallbacks for transition alpha and view
 * bounds. IMPL is a shared instance with no state.
 */
package unnamed;

import android.os.Build;
import android.view.View;

/**
 * Bounds and transition alpha of views, as the transition code changes them while it animates.
 */
public class ViewBoundsUtils {
    public static final ViewBoundsUtils IMPL = new ViewBoundsUtils();

    /** The alpha a transition applies on top of the view's own alpha (its own alpha before API 29). */
    public float getTransitionAlpha(View view) {
        // Below API 29 the transition alpha is the view's own alpha, so setting it there also
        // changes what getAlpha returns.
        return Build.VERSION.SDK_INT >= 29 ? view.getTransitionAlpha() : view.getAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.setTransitionAlpha(alpha);
        } else {
            view.setAlpha(alpha);
        }
    }

    /** Places the view at the given bounds in its parent without a layout pass. */
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.setLeftTopRightBottom(left, top, right, bottom);
        } else {
            // Below API 29 the four edges are set one at a time, in the order left, top, right,
            // bottom.
            view.setLeft(left);
            view.setTop(top);
            view.setRight(right);
            view.setBottom(bottom);
        }
    }
}
