/*
 * Holds the state for auto-scrolling a list while a touch rests near its edge; the touch target is
 * itself that list.
 */
package unnamed;

import android.widget.ListView;

/**
 * Scrolls a list while a touch rests near its top or bottom edge; the step runs each animation
 * frame (ActionRunnable2 kind 11) while animating.
 */
public class EdgeScroller {
    public final TouchTarget target;
    public final ListView list;
    public final ScrollerState scroller = new ScrollerState();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public EdgeScroller(TouchTarget target) {
        this.target = target;
        this.list = target;
    }

    /** Whether the list can still scroll the way the scroller moves. */
    public boolean shouldAnimate() {
        // Only the sign of targetVelocity matters: -3.5 asks canScrollList(-1), the upward
        // direction. A velocity of 0 stops the animation without asking the list.
        int direction = (int) Math.signum(scroller.targetVelocity);
        return direction != 0 && list.canScrollList(direction);
    }
}
