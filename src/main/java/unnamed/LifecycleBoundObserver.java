/*
 * Observer entry tied to a lifecycle owner. It counts as active only while the owner is at least
 * STARTED and re-checks that on every lifecycle event. Once the owner is destroyed, it removes its
 * observer from the registry instead.
 */
package unnamed;

public final class LifecycleBoundObserver extends ObserverEntry
        implements LifecycleEventObserver {

    public final LifecycleOwner mOwner;
    public final ObservableData registry;

    public LifecycleBoundObserver(ObservableData registry, LifecycleOwner owner, Observer observer) {
        super(registry, observer);
        this.registry = registry;
        this.mOwner = owner;
    }

    @Override
    public final boolean isActive() {
        return ((LifecycleRegistry) mOwner.getLifecycle()).state.isAtLeast(LifecycleState.STARTED);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source,
            LifecycleEvent event) {
        LifecycleState currentState = ((LifecycleRegistry) mOwner.getLifecycle()).state;
        if (currentState == LifecycleState.DESTROYED) {
            registry.removeObserver(observer);
            return;
        }
        LifecycleState prevState = null;
        // Repeats until the state read after setActive matches the one before it, in case the
        // state changed while setActive ran.
        while (prevState != currentState) {
            setActive(isActive());
            prevState = currentState;
            currentState = ((LifecycleRegistry) mOwner.getLifecycle()).state;
        }
    }

    @Override
    public final boolean isOwner(LifecycleOwner owner) {
        return mOwner == owner;
    }

    @Override
    public final void detach() {
        mOwner.getLifecycle().removeObserver(this);
    }
}
