/*
 * Tracks whether the model was cleared and gives subclasses one hook to release resources.
 */
package unnamed;

/**
 * A view model kept in an OwnedViewStore; the store clears it when the store itself is cleared.
 */
public abstract class ManagedViewModel {
    /**
     * Volatile so isCleared sees the flag from any thread; it is set before onCleared runs.
     */
    private volatile boolean cleared;

    public final boolean isCleared() {
        return cleared;
    }

    /** Marks the model cleared and lets it release what it holds. */
    public final void clear$lifecycle_viewmodel() {
        cleared = true;
        onCleared();
    }

    /** Hook for subclasses that hold resources; called once when the model is cleared. */
    protected void onCleared() {
    }
}
