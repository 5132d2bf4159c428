/*
 * Producers put change sets into pending, and drain empties it in one atomic swap. isReady exposes
 * the volatile ready flag without changing it.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Collects the change sets of applied snapshots (pending: null, one set, or a list of sets) and,
 * while ready, has scheduler run a drain that hands each set to onChanges.
 */
public final class ChangeQueue {
    public final AtomicReference<Object> pending = new AtomicReference<>();
    public final Function1 scheduler;
    public final Function1 onChanges;
    public volatile boolean ready = true;

    public ChangeQueue(Function1 scheduler, Function1 onChanges) {
        this.scheduler = scheduler;
        this.onChanges = onChanges;
    }

    public boolean isReady() {
        return ready;
    }

    /** Takes everything pending and reports it. */
    public void drain() {
        // getAndSet takes and clears in one step, so a set added concurrently lands in either this
        // drain or the next, never in both; a null reports nothing.
        Object taken = pending.getAndSet(null);
        if (taken instanceof Set) {
            onChanges.invoke(taken);
        } else if (taken instanceof List) {
            for (Object set : (List) taken) {
                onChanges.invoke(set);
            }
        }
    }
}
