/*
 * Holds only shared fields: lock is final, so every party synchronizes on the same object, while
 * the other three fields may be replaced.
 */
package unnamed;

/**
 * Waits for a change of the states it observes: one state (observedState) or a set of them
 * (observedStates); waiter is resumed once one changes. lock guards them.
 */
public final class StateObserver {
    public final Object lock = new Object();
    public MutableSlotSet observedStates;
    public Object observedState;
    public Resumable waiter;
}
