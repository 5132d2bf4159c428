/*
 * Base of ObservableData's per-observer records. Subclasses decide activity through isActive and
 * detach, and setActive turns a switch to active into an immediate delivery through
 * considerNotify.
 */
package unnamed;

/**
 * One observer of an ObservableData, with whether it is active and the last version it was sent.
 */
public abstract class ObserverEntry {
    public final ObservableData data;
    public final Observer observer;
    public boolean active;
    /**
     * Starts at -1, below any version setValue produces, so a newly active entry receives a value
     * already set.
     */
    public int lastVersion = -1;

    public ObserverEntry(ObservableData data, Observer observer) {
        this.data = data;
        this.observer = observer;
    }

    public abstract boolean isActive();

    public abstract boolean isOwner(LifecycleOwner owner);

    /** Stops watching whatever decides whether the entry is active. */
    public abstract void detach();

    /** A newly active entry is sent the current value at once. */
    public void setActive(boolean active) {
        // Repeating the same flag does nothing, so activation delivers once per switch.
        if (this.active == active) {
            return;
        }
        this.active = active;
        if (active) {
            data.considerNotify(this);
        }
    }
}
