/*
 * Wraps an OverScroller that is started elsewhere. Each isSettling call reads the scroller's
 * current position and offsets the view to it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

/**
 * Moves a released sheet view towards where it settles. isSettling advances the move by one step
 * and tells whether it continues.
 */
public final class SheetState {
    public final OverScroller scroller;
    public View view;

    public SheetState(Context context) {
        this.scroller = new OverScroller(context);
    }

    public boolean isSettling() {
        // Settling ends when there is no view or the scroller has nothing left to compute.
        if (view == null || !scroller.computeScrollOffset()) {
            return false;
        }
        // Offsets by the difference from the current left and top; left 100 with currX 120 moves
        // the view 20 pixels right.
        view.offsetLeftAndRight(scroller.getCurrX() - view.getLeft());
        view.offsetTopAndBottom(scroller.getCurrY() - view.getTop());
        return !scroller.isFinished();
    }
}
