/*
 * Records scroll events: a jump to a position resets the running dx/dy totals and the limit flag,
 * and later progress adds to the totals.
 */
package unnamed;

/** Scroll listener that keeps the last position scrolled to and the distance scrolled since. */
public class ScrollCallbackImpl implements ScrollListener {
    /**
     * Stays -1 until the first onScrollToPosition.
     */
    public int position = -1;
    public int scrolledX, scrolledY;
    public boolean atLimit;

    public void onScrollToPosition(int position) {
        this.position = position;
        scrolledX = scrolledY = 0;
        atLimit = false;
    }

    @Override
    public void onScrollProgress(int oldScrollX, int oldScrollY, int dx, int dy) {
        // Example: after onScrollToPosition(5), progress of dy 10 and then -4 leaves scrolledY at
        // 6.
        scrolledX += dx;
        scrolledY += dy;
    }

    @Override
    public void onScrollLimit(int oldScrollX, int oldScrollY, int clampedX, boolean clampedY) {
        atLimit = true;
    }
}
