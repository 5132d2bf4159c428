/*
 * Reports a batch of loads to the owner's listener. The first onStart while inactive sends one
 * start. onEnd counts finished items until the count equals owner.pending.size(), then sends one
 * end and resets the count, the active flag and owner.loading.
 */
package unnamed;

public final class PendingLoadCounter extends CoroutineIntrinsics {
    public int count;
    public final LoadTracker owner;
    public boolean active;

    public PendingLoadCounter(LoadTracker owner) {
        this.owner = owner;
        this.active = false;
        this.count = 0;
    }

    @Override
    public final void onStart() {
        if (!active) {
            active = true;
            LoadListener listener = this.owner.listener;
            if (listener != null) listener.onStart();
        }
    }

    @Override
    public final void onEnd() {
        count += 1;
        LoadTracker owner = this.owner;
        // Report the end only once every pending item has finished.
        if (count == owner.pending.size()) {
            LoadListener listener = owner.listener;
            if (listener != null) listener.onEnd();
            count = 0;
            active = false;
            owner.loading = false;
        }
    }

}
