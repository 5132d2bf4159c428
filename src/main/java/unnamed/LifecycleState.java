/*
 * Lifecycle states ordered from DESTROYED up to RESUMED, compared by declaration order.
 */
package unnamed;

/**
 * The states of a lifecycle, in order.
 */
public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    /**
     * True for this state or any later one; RESUMED.isAtLeast(STARTED) is true.
     */
    public boolean isAtLeast(LifecycleState state) {
        return compareTo(state) >= 0;
    }
}
