/*
 * state starts as INITIALIZED, so an update() before any change publishes INITIALIZED; assigning
 * state alone notifies nobody.
 */
package unnamed;

/**
 * Follows the lifecycle state of an owner: set state, then update() publishes it to the observers
 * of {@link #current}.
 */
public final class StateTracker {
    public LifecycleState state = LifecycleState.INITIALIZED;
    public final ObservableData current = new ObservableData();

    public void update() {
        current.setValue(state);
    }
}
