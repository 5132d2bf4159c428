/*
 * settleViewAt records a view and starts the scroller from the view's current left and top toward
 * the target. continueSettling is then called repeatedly; each call moves the view by the gap
 * between the scroller's position and the view's own, until it arrives. capturedView is the shared
 * state: it is set on start and cleared when the motion ends.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

/**
 * Moves a dragged view and lets it settle at a target position with a scroller.
 */
public class DragHelper {
    public final OverScroller scroller;
    /** The view being dragged or settling; null when idle. */
    public View capturedView;

    public DragHelper(Context context) {
        this.scroller = new OverScroller(context);
    }

    /** Starts settling the view at the given position. */
    public void settleViewAt(View view, int left, int top) {
        capturedView = view;
        // For example, a view at left 100 settled to 40 scrolls with a dx of -60.
        scroller.startScroll(view.getLeft(), view.getTop(), left - view.getLeft(), top - view.getTop());
    }

    /** Moves the settling view one step; true while it still has to move. */
    public boolean continueSettling() {
        if (capturedView == null) {
            return false;
        }
        boolean moving = scroller.computeScrollOffset();
        int dx = scroller.getCurrX() - capturedView.getLeft();
        int dy = scroller.getCurrY() - capturedView.getTop();
        if (dx != 0) {
            capturedView.offsetLeftAndRight(dx);
        }
        if (dy != 0) {
            capturedView.offsetTopAndBottom(dy);
        }
        // Stopping once the final position is reached saves frames; otherwise computeScrollOffset
        // keeps returning true until the scroll time runs out.
        if (moving && scroller.getCurrX() == scroller.getFinalX() && scroller.getCurrY() == scroller.getFinalY()) {
            scroller.abortAnimation();
            moving = false;
        }
        if (!moving) {
            capturedView = null;
        }
        return moving;
    }
}
