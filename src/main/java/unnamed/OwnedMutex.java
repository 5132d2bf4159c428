/*
 * Non-reentrant lock for suspending callers. tryLock takes the lock if it is free. lock either
 * takes it at once and returns Unit, or queues a TaskDispatcher together with the requested owner
 * and returns its getResult. unlock hands ownership straight to the oldest waiter and then resumes
 * it. locked, owner and the FIFO waiters queue change only while the object's monitor is held.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Mutex whose owner field names the current holder. lock suspends while another holder has it;
 * unlock hands it to the longest waiter.
 */
public class OwnedMutex {
    public static final AtomicReferenceFieldUpdater ownerUpdater =
            AtomicReferenceFieldUpdater.newUpdater(OwnedMutex.class, Object.class, "owner");
    private static final Object NO_OWNER = new Object();

    public volatile Object owner;
    private boolean locked;
    private final ArrayDeque waiters = new ArrayDeque();

    public synchronized boolean tryLock(Object newOwner) {
        if (locked) {
            return false;
        }
        locked = true;
        // A null owner is stored as the NO_OWNER sentinel, so owner is non-null exactly while the
        // mutex is locked.
        owner = newOwner == null ? NO_OWNER : newOwner;
        return true;
    }

    public Object lock(Object newOwner, Continuation continuation) {
        TaskDispatcher waiter;
        synchronized (this) {
            if (tryLock(newOwner)) {
                return Unit.INSTANCE;
            }
            waiter = new TaskDispatcher(continuation);
            waiters.add(new Object[]{waiter, newOwner});
        }
        return waiter.getResult();
    }

    public void unlock(Object expectedOwner) {
        Object[] next;
        // Only the queue and state updates happen under the monitor; the chosen waiter is resumed
        // after the monitor is released.
        synchronized (this) {
            if (!locked) {
                throw new IllegalStateException("This mutex is not locked");
            }
            // On a hand-off locked stays true, so no other caller can take the mutex between this
            // unlock and the waiter's resumption.
            next = (Object[]) waiters.poll();
            if (next == null) {
                locked = false;
                owner = null;
                return;
            }
            owner = next[1] == null ? NO_OWNER : next[1];
        }
        ((TaskDispatcher) next[0]).resumeWith(Unit.INSTANCE);
    }
}
