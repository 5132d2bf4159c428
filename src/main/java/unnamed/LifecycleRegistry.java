/*
 * Stores each observer with the state it was last brought to. Adding an observer or handling an
 * event runs sync, which steps every observer toward the registry's state and calls listeners once
 * per step.
 */
package unnamed;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps an owner's lifecycle state and brings each observer to it one event at a time, in the
 * order the observers were added.
 */
public class LifecycleRegistry extends LifecycleDispatcher {
    public LifecycleState state = LifecycleState.INITIALIZED;
    /**
     * Held weakly so the registry does not keep its owner alive; once the owner is collected, sync
     * does nothing.
     */
    private final WeakReference<LifecycleOwner> owner;
    private final boolean enforceMainThread;
    private final LinkedHashMap<Object, LifecycleState> observers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner owner, boolean enforceMainThread) {
        this.owner = new WeakReference<>(owner);
        this.enforceMainThread = enforceMainThread;
    }

    @Override
    public void addObserver(Object observer) {
        checkThread("addObserver");
        if (observers.containsKey(observer)) {
            return;
        }
        // A new observer starts at INITIALIZED, or at DESTROYED if the registry already is, and
        // sync then replays the events up to the current state.
        observers.put(observer, state == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED);
        sync();
    }

    @Override
    public void removeObserver(Object observer) {
        checkThread("removeObserver");
        observers.remove(observer);
    }

    @Override
    public void handleEvent(LifecycleEvent event) {
        checkThread("handleLifecycleEvent");
        state = event.getTargetState();
        sync();
    }

    /** Walks every observer up or down to the current state, telling it each event on the way. */
    private void sync() {
        LifecycleOwner lifecycleOwner = owner.get();
        if (lifecycleOwner == null) {
            return;
        }
        // Iterates over a copy, so observers added or removed inside a callback cannot break the
        // loop.
        for (Map.Entry<Object, LifecycleState> entry : new ArrayList<>(observers.entrySet())) {
            Object observer = entry.getKey();
            LifecycleState observed = entry.getValue();
            while (observed != state && observers.containsKey(observer)) {
                // Direction follows LifecycleState's declaration order. If that order is
                // INITIALIZED, CREATED, STARTED, RESUMED, reaching RESUMED from INITIALIZED gives
                // ON_CREATE, ON_START and ON_RESUME in turn, and going from RESUMED down to
                // CREATED gives ON_PAUSE then ON_STOP.
                LifecycleEvent event = observed.compareTo(state) < 0 ? LifecycleEvent.upFrom(observed) : LifecycleEvent.downFrom(observed);
                // When no event leads out of the observed state, the observer is set straight to
                // the current state without a callback, which ends the loop.
                observed = event == null ? state : event.getTargetState();
                observers.put(observer, observed);
                if (event != null && observer instanceof LifecycleEventListener) {
                    ((LifecycleEventListener) observer).onStateChanged(lifecycleOwner, event);
                }
            }
        }
    }

    private void checkThread(String method) {
        // With enforcement on, every thread except the main looper's throws; with it off, calls
        // from any thread go ahead.
        if (enforceMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + method + " must be called on the main thread");
        }
    }
}
