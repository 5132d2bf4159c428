/*
 * Computes how far a child must move to fit inside its parent's padded area on one axis, and how
 * fast to scroll. Both offset methods share fit and return 0 for a detached view.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Smooth scroller that brings a target item view into the list's visible area. Snap preference
 * -1 aligns the view's start, 1 its end, 0 moves it the least needed.
 */
public class BaseSmoothScroller {
    public final Context context;

    public BaseSmoothScroller(Context context) {
        this.context = context;
    }

    /** Milliseconds to scroll one pixel. */
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 160 dpi this gives 25/160 = 0.15625 ms per pixel, so 1000 pixels take about 156 ms;
        // denser screens spend less time on each pixel.
        return 25f / displayMetrics.densityDpi;
    }

    public int calculateHorizontalOffset(View view, int snapPreference) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) return 0;
        return fit(view.getLeft(), view.getRight(), parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), snapPreference);
    }

    public int calculateVerticalOffset(View view, int snapPreference) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) return 0;
        return fit(view.getTop(), view.getBottom(), parent.getPaddingTop(), parent.getHeight() - parent.getPaddingBottom(), snapPreference);
    }

    private static int fit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snap) {
        if (snap == -1) return boxStart - viewStart;
        if (snap == 1) return boxEnd - viewEnd;
        // With no snap, the start is aligned first if the view begins before the box, else the end
        // if it runs past it, else 0. For example, box 0..100 and view 120..150 give toStart -120
        // and toEnd -50, so the result is -50.
        int toStart = boxStart - viewStart;
        if (toStart > 0) return toStart;
        int toEnd = boxEnd - viewEnd;
        return toEnd < 0 ? toEnd : 0;
    }

    /** The direction towards the target position; null when the layout cannot tell it. */
    public PointF computeScrollVector(int targetPosition) {
        return null;
    }
}
