/*
 * A single mutable flag, false until it is set.
 */
package unnamed;

/**
 * Tracks whether the lifecycle it observes is started (between ON_START and ON_STOP); see
 * LifecycleObserverAdapter.
 */
public final class VisibilityTracker {
    public boolean started;
}
