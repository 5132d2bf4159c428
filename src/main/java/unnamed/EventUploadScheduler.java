/*
 * Holds the uploader's collaborators and nothing else; no method here uses them. The two Provider
 * fields are kept unresolved, so their instances are obtained only when get() is called on them.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Scheduler of event uploads: it runs on the executor (dispatch), finds backends through the
 * registry, hands periodic work to the work scheduler (Layout2), reads events from the store and
 * synchronizes through the guard (Layout3).
 */
public final class EventUploadScheduler {
    public final Dispatch executor;
    public final Provider backendRegistry;
    public final Layout2 workScheduler;
    public final Provider eventStore;
    public final Layout3 guard;

    public EventUploadScheduler(Dispatch executor, Provider backendRegistry, Layout2 workScheduler, Provider eventStore, Layout3 guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
