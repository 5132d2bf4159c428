/*
 * Coordinator behavior that lays out its child through layoutChild, then records the child's top
 * and left in a ViewOffsetHelper made on first use, and shifts the child by the negative of the
 * difference between its current position and those recorded values.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class ViewOffsetBehavior extends CoordinatorBehavior {
    public ViewOffsetHelper offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        // The helper is made once and bound to the first child laid out; later passes reuse it.
        if (this.offsetHelper == null) {
            ViewOffsetHelper helper = new ViewOffsetHelper(0);
            helper.view = child;
            this.offsetHelper = helper;
        }
        ViewOffsetHelper helper2 = this.offsetHelper;
        View helperView = (View) helper2.view;
        helper2.layoutTop = helperView.getTop();
        helper2.layoutLeft = helperView.getLeft();
        ViewOffsetHelper helper3 = this.offsetHelper;
        View view = (View) helper3.view;
        int top = view.getTop();
        int topDelta = 0 - (top - helper3.layoutTop);
        WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
        view.offsetTopAndBottom(topDelta);
        int left = view.getLeft();
        int leftDelta = 0 - (left - helper3.layoutLeft);
        view.offsetLeftAndRight(leftDelta);
        // Returning true tells the parent CoordinatorLayout that this behavior handled the child's
        // layout.
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Subclasses can override this to change placement before the offsets are applied.
        parent.p(child, layoutDirection);
    }
}
