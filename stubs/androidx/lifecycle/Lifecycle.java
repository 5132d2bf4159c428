// Stand-in for androidx.lifecycle.Lifecycle (AndroidX Lifecycle), which no registry serves: the
// lifecycle state of one owner, with its observers (a() is the library's obfuscated addObserver).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** The state of an owner; observers that are LifecycleEventObservers are told every event. */
public class Lifecycle {
    /** The owner's events, in the order they happen. */
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

    /** The owner's states. */
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    private final LifecycleOwner owner;
    private final List<Object> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public Lifecycle(LifecycleOwner owner) { this.owner = owner; }

    /** Adds an observer (obfuscated name of addObserver). */
    public void a(Object observer) { addObserver(observer); }

    /**
     * A new observer gets no events for states already reached, unlike the library's
     * LifecycleRegistry, which sends it the events up to the current state.
     */
    public void addObserver(Object observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void removeObserver(Object observer) { observers.remove(observer); }

    public State getCurrentState() { return state; }

    /** Moves to the state after the event and tells the observers. */
    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            default: state = State.DESTROYED;
        }
        for (Object o : new ArrayList<>(observers)) {
            if (o instanceof LifecycleEventObserver) ((LifecycleEventObserver) o).onStateChanged(owner, event);
        }
    }
}
