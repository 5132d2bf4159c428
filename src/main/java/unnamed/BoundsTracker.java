/*
 * Gathers a view's new edges, which arrive as two separate corner updates, and counts each update.
 * Comparing the two counters tells whether both corners come from the same round of updates.
 */
package unnamed;

import android.view.View;

/**
 * New bounds of a view, set corner by corner while a bounds animation runs. The counters tell how
 * often each corner was set; the bounds are applied when both corners were set equally often
 * (see ViewProperty).
 */
public final class BoundsTracker {
    public final View view;
    public int left;
    public int top;
    public int right;
    public int bottom;
    /**
     * Incremented on each left and top update; bottomRightCalls does the same for right and
     * bottom.
     */
    public int topLeftCalls;
    public int bottomRightCalls;

    public BoundsTracker(View view) {
        this.view = view;
    }
}
