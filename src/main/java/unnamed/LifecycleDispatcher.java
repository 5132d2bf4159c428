/*
 * Adds one entry point for pushing events into a lifecycle.
 */
package unnamed;

/**
 * A lifecycle whose events are fed to it from outside; see {@link LifecycleRegistry}.
 */
public abstract class LifecycleDispatcher extends Lifecycle {
    public abstract void handleEvent(LifecycleEvent event);
}
