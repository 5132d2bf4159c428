/*
 * Single callback that gets the source and the event that just happened.
 */
package unnamed;

/**
 * Told each lifecycle event of the owner it observes.
 */
public interface LifecycleEventListener {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
