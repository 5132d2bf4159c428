/*
 * Two atomics drive a handshake. state moves once from ACTIVE to the value or a failure, and
 * decision records whether getResult or the resume came first. Whichever comes second hands the
 * value over. If the resume came first, getResult returns the stored value. If getResult suspended
 * first, deliver resumes the delegate. Cancellation also resumes the segment cell this
 * continuation waits in, when one was registered.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Continuation that a suspending call can resume once, from any thread, or cancel. getResult is
 * what the suspending function returns: the value when it came before the function finished,
 * otherwise the suspension marker, in which case the delegate is resumed when the value arrives.
 */
public class TaskDispatcher implements ResultChannel, SuspendedWaiter {
    /**
     * Sentinel for "no result yet"; any other state value is the final result.
     */
    private static final Object ACTIVE = new Object();
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;
    /** Token that subscribe returns when it has claimed the continuation. */
    public static final PlayCoreLogger RESUME_TOKEN = new PlayCoreLogger("RESUME_TOKEN", (byte) 9, false);

    public final Continuation delegate;
    public final ExecutionContext context;
    /**
     * Set once from ACTIVE by resumeWith, subscribe or onError. Later attempts fail the
     * compare-and-set and are ignored.
     */
    private final AtomicReference state = new AtomicReference(ACTIVE);
    /**
     * Stays UNDECIDED until getResult claims SUSPENDED or deliver claims RESUMED; only one of them
     * wins.
     */
    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);
    private volatile Function3 onCancellation;
    private volatile SegmentNode segment;
    private volatile int segmentIndex;

    public TaskDispatcher(Continuation delegate) {
        this.delegate = delegate;
        this.context = (ExecutionContext) delegate.getContext();
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    public boolean isActive() {
        return state.get() == ACTIVE;
    }

    /** The result to return from the suspending function. */
    public Object getResult() {
        // Decided first with no result yet, so the caller suspends and deliver later resumes the
        // delegate.
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return SuspendState.COROUTINE_SUSPENDED;
        }
        // The resume came first, so state holds the result. A stored failure is thrown here
        // instead of returned.
        Object result = state.get();
        ResultHelpers.throwOnFailure(result);
        return result;
    }

    @Override
    public void resumeWith(Object result) {
        if (state.compareAndSet(ACTIVE, result)) {
            deliver(result);
        }
    }

    /** Passes result to the delegate, unless the suspending function has not returned yet. */
    private void deliver(Object result) {
        // If the decision was still UNDECIDED, getResult will return the value, so the delegate
        // must not be resumed as well. Example: a resume on the same thread before getResult gives
        // the value directly.
        if (!decision.compareAndSet(UNDECIDED, RESUMED)) {
            delegate.resumeWith(result);
        }
    }

    /** Resumes with Unit on the current thread, as the given dispatcher's own task. */
    public void dispatch(Object dispatcher) {
        resumeWith(Unit.INSTANCE);
    }

    public void B(d01 dispatcher) {
        dispatch(dispatcher);
    }

    /**
     * Claims the continuation for value; returns RESUME_TOKEN, after which onNext delivers it, or
     * null when it was already resumed or cancelled. handler runs if it is cancelled later.
     */
    @Override
    public PlayCoreLogger subscribe(Object value, Function3 handler) {
        // The value goes into state at once, so a later resumeWith or onError fails its
        // compare-and-set and does nothing.
        if (!state.compareAndSet(ACTIVE, value)) {
            return null;
        }
        onCancellation = handler;
        return RESUME_TOKEN;
    }

    @Override
    public void onNext(Object token) {
        // Reads the value that subscribe stored, so onNext must follow a subscribe that returned
        // RESUME_TOKEN.
        deliver(state.get());
    }

    /** Cancels the continuation; false when it was already resumed. */
    @Override
    public boolean onError(Throwable cause) {
        // A cause that is not a cancellation is wrapped, so the stored failure is always a
        // CancellationException.
        CancellationException exception = cause instanceof CancellationException ? (CancellationException) cause
                : (CancellationException) new CancellationException("Continuation was cancelled").initCause(cause);
        if (!state.compareAndSet(ACTIVE, ResultHelpers.createFailure(exception))) {
            return false;
        }
        SegmentNode cell = segment;
        if (cell != null) {
            // Resumes the registered cell before the delegate.
            cell.resumeCell(segmentIndex, context);
        }
        // If getResult has not suspended yet, the failure is thrown from getResult instead.
        deliver(state.get());
        return true;
    }

    @Override
    public void onCancellation(SegmentNode segment, int index) {
        this.segmentIndex = index;
        this.segment = segment;
    }

    /** Drops the link to the cell this continuation waited in. */
    public void release() {
        segment = null;
    }

    @Override
    public String toString() {
        // Completed covers both resumed and cancelled.
        return "CancellableContinuation(" + delegate + "){" + (isActive() ? "Active" : "Completed") + '}';
    }
}
