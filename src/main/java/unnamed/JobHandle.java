/*
 * Minimal job whose state holds either the live list of completion handlers or a Finished marker;
 * the first call to complete or cancel swaps one for the other, and that happens only once.
 * Handlers added while the job is active run in registration order on the thread that finishes the
 * job. Handlers added afterwards run at once on the caller's thread. A non-null parent gets a
 * handler that cancels this job with the parent's cause, so a parent that completes normally
 * leaves the child running.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Job whose state is active (a list of handlers), or finished (a Finished holding the cause, null
 * for normal completion). A child registers with its parent, so that cancelling the parent
 * cancels it. STATE_OFFSET is the offset of the state field for direct atomic access.
 */
public class JobHandle implements SecondaryConfig, CoroutineJob {
    public static final long STATE_OFFSET;
    private static final AtomicReferenceFieldUpdater STATE =
            AtomicReferenceFieldUpdater.newUpdater(JobHandle.class, Object.class, "state");

    static {
        try {
            STATE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(JobHandle.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Final state; cause is null when the job completed normally. */
    static final class Finished {
        final Throwable cause;

        Finished(Throwable cause) {
            this.cause = cause;
        }
    }

    private volatile Object state = new ArrayList();

    public JobHandle(SecondaryConfig parent) {
        if (parent != null) {
            parent.addCompletionHandler(cause -> {
                if (cause != null) {
                    cancel((Throwable) cause);
                }
                return Unit.INSTANCE;
            });
        }
    }

    public final Object getState() {
        return state;
    }

    @Override
    public final CoroutineKey getKey() {
        return ContextKeys.SECONDARY_CONFIG;
    }

    @Override
    public final boolean isActive() {
        return !(state instanceof Finished);
    }

    @Override
    public final Awaitable addCompletionHandler(Function1 handler) {
        // The check and the add happen under the lock that finish also takes, so a handler cannot
        // be added to a list that finish has already swapped out.
        synchronized (this) {
            Object current = state;
            if (current instanceof ArrayList) {
                ((ArrayList) current).add(handler);
                return () -> {
                    synchronized (JobHandle.this) {
                        if (state instanceof ArrayList) {
                            ((ArrayList) state).remove(handler);
                        }
                    }
                };
            }
        }
        // Reached only when the job is already finished; the handler runs outside the lock with
        // the stored cause, null for normal completion.
        handler.invoke(((Finished) state).cause);
        return () -> {
        };
    }

    @Override
    public final void cancel(Throwable cause) {
        // A null cause becomes a CancellationException, so a cancelled job always finishes with a
        // non-null cause, and that cause is what cancels its children.
        finish(cause != null ? cause : new java.util.concurrent.CancellationException("Job was cancelled"));
    }

    /** Completes the job normally. */
    public final boolean complete() {
        return finish(null);
    }

    private boolean finish(Throwable cause) {
        Object current;
        synchronized (this) {
            do {
                current = state;
                if (!(current instanceof ArrayList)) {
                    // Already finished: the first outcome wins and later calls return false.
                    return false;
                }
            } while (!STATE.compareAndSet(this, current, new Finished(cause)));
        }
        // Handlers run after the lock is released, so this job's monitor is not held while handler
        // code runs.
        for (Object handler : (ArrayList) current) {
            ((Function1) handler).invoke(cause);
        }
        return true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + (isActive() ? "{Active}" : "{Finished}") + '@' + Integer.toHexString(hashCode());
    }
}
