/*
 * Two-step contract: observe is called for each pointer on a hit path, and update then dispatches
 * what was gathered.
 */
package unnamed;

/** Receives the pointer input changes of each hit path and dispatches them (see VisibilityTracker2). */
public interface ItemObserver {
    void observe(Object pointerId, ViewportState hitResult, boolean isDown);

    /** Dispatches the collected changes; true when another pass was requested. */
    boolean update(ViewHelper changes, boolean isInBounds);
}
