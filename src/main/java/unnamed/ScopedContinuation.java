/*
 * Forwards every callback to a wrapped TaskDispatcher and adds mutex handling only in subscribe.
 * There the dispatcher gets an UnlockAction tied to the owning mutex and this wrapper. When
 * subscribing returns a non-null result, the mutex's owner slot is cleared through ownerUpdater.
 */
package unnamed;

public final class ScopedContinuation implements ResultChannel, SuspendedWaiter {
    public final OwnedMutex owner;
    public final TaskDispatcher delegate;

    public ScopedContinuation(OwnedMutex owner, TaskDispatcher taskDispatcher) {
        this.owner = owner;
        delegate = taskDispatcher;
    }

    @Override
    public final void onCancellation(SegmentNode segment, int index) {
        delegate.onCancellation(segment, index);
    }

    /**
     * The caller's callback is replaced by the UnlockAction, and the value must be a UnitValue or
     * the cast throws.
     */
    @Override
    public final PlayCoreLogger subscribe(Object t, Function3 callback) {
        UnitValue unit = (UnitValue) t;

        PlayCoreLogger result = this.delegate.subscribe(unit, new UnlockAction(owner, this));
        if (result != null) {
            OwnedMutex.ownerUpdater.set(owner, null);

        }

        return result;
    }

    @Override
    public final ExecutionContext getContext() {
        return delegate.context;
    }

    @Override
    public final boolean onError(Throwable t) {
        return delegate.onError(t);
    }

    @Override
    public final void onNext(Object t) {
        delegate.onNext(t);
    }

    @Override
    public final void resumeWith(Object t) {
        delegate.resumeWith(t);
    }
}
