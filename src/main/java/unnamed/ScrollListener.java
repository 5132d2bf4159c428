/*
 * Contract that ScrollCallbackImpl fulfils: it receives per-step deltas and limit hits.
 */
package unnamed;

/** Told of a list's scrolling: progress by (dx, dy), and hitting its limit. */
public interface ScrollListener {
    void onScrollProgress(int oldScrollX, int oldScrollY, int dx, int dy);

    void onScrollLimit(int oldScrollX, int oldScrollY, int clampedX, boolean clampedY);
}
