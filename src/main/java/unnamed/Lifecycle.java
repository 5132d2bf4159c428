/*
 * Abstract base that only declares adding and removing lifecycle observers; subclasses keep the
 * state.
 */
package unnamed;

/**
 * The lifecycle of an owner; observers that are LifecycleEventListeners are told its events.
 */
public abstract class Lifecycle {
    public abstract void addObserver(Object observer);

    public abstract void removeObserver(Object observer);
}
