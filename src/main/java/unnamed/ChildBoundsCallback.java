/*
 * Gives the four edges that the layout code compares, choosing left/right or top/bottom by axis;
 * any axis value other than 0 is treated as vertical. Parent edges come from the layout manager's
 * stored width or height, inside its padding. Child edges widen the view's own bounds by its
 * margins.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Bounds of a layout manager's children along one axis (a: 0 horizontal, 1 vertical): the
 * parent's start and end inside its padding, and each child's start and end with its margins.
 */
public class ChildBoundsCallback {
    public final int a;
    public final RecyclerLayoutManager b;

    public ChildBoundsCallback(RecyclerLayoutManager layoutManager, int axis) {
        b = layoutManager;
        a = axis;
    }

    /** The parent's start. */
    public int d() {
        return a == 0 ? b.getPaddingLeft() : b.getPaddingTop();
    }

    /** The parent's end. */
    public int c() {
        // For a parent 1080 wide with 16 right padding, the end on axis 0 is 1064.
        return a == 0 ? b.width - b.getPaddingRight() : b.height - b.getPaddingBottom();
    }

    /** The child's start, margin included. */
    public int b(View child) {
        ViewGroup.MarginLayoutParams lp = margins(child);
        return a == 0 ? child.getLeft() - lp.leftMargin : child.getTop() - lp.topMargin;
    }

    /** The child's end, margin included. */
    public int a(View child) {
        ViewGroup.MarginLayoutParams lp = margins(child);
        return a == 0 ? child.getRight() + lp.rightMargin : child.getBottom() + lp.bottomMargin;
    }

    private static ViewGroup.MarginLayoutParams margins(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // Views whose layout params carry no margins get zero-margin params, so their bounds are
        // just the view's edges.
        return lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : new ViewGroup.MarginLayoutParams(0, 0);
    }
}
