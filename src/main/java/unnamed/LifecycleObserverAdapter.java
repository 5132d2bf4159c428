/*
 * Forwards lifecycle events to one of two trackers chosen by kind. Kind 0 copies the event's
 * target state into a StateTracker and calls update, and any other kind marks a VisibilityTracker
 * as started or stopped.
 */
package unnamed;

public final class LifecycleObserverAdapter implements LifecycleEventListener {

    public final byte kind;
    public final Object target;

    public LifecycleObserverAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleSource owner, LifecycleEvent event) {
        switch (this.kind) {
            // The state is set before update, so update reads the new value.
            case 0: {
                StateTracker tracker = (StateTracker) this.target;
                tracker.state = event.getTargetState();
                tracker.update();
                break;
            }
            default: {
                VisibilityTracker visibilityTracker = (VisibilityTracker) this.target;
                LifecycleEvent onStart = LifecycleEvent.ON_START;
                LifecycleEvent onStop = LifecycleEvent.ON_STOP;
                // Only ON_START and ON_STOP change the flag, and every other event leaves it as it
                // was.
                if (event == onStart) {
                    visibilityTracker.started = true;
                } else if (event == onStop) {
                    visibilityTracker.started = false;
                }
                break;
            }
        }
    }
}
