/*
 * Function3 whose invoke ignores its three arguments and the stored waiter. It unlocks the mutex
 * with a null owner and returns Unit.
 */
package unnamed;

/**
 * Cancellation handler of a lock waiter that was already given the mutex: it unlocks it again.
 */
public final class UnlockAction implements Function3 {
    public final OwnedMutex mutex;
    public final Object waiter;

    public UnlockAction(OwnedMutex mutex, Object waiter) {
        this.mutex = mutex;
        this.waiter = waiter;
    }

    @Override
    public Object invoke(Object cause, Object value, Object context) {
        mutex.unlock(null);
        return Unit.INSTANCE;
    }
}
