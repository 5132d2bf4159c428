/*
 * Plain data holder with no methods, shared between observed reads and waiting resumers.
 */
package unnamed;

/**
 * States read by an observer (observedValues), whether one of them changed, and the waiters to
 * resume on changes; lock guards them.
 */
public final class ObservedStateTracker {
    public final Object lock = new Object();
    public final SlotSet observedValues = new SlotSet();
    public final MutableSlotSet pendingWaiters = new MutableSlotSet();
    /**
     * Set when one of observedValues changed.
     */
    public boolean changed;
}
