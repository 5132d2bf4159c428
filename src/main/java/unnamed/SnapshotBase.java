/*
 * Maps ScopeBase's lifecycle calls onto snapshot terms. getContext and withContext convert the
 * read observer between Function1 or OneArgFunction and UnaryFunction. register and finish move
 * the ref count. complete and dispose mark the snapshot ended and notify completion while holding
 * IdGenerator.lock. Subclasses supply the observers, the read-only flag, ref counting and nested
 * snapshots.
 */
package unnamed;

/**
 * ScopeBase under the names the read-only and mutable snapshots use: id is startTime, disposed
 * ends it, getReadObserver/getWriteObserver give the observers, and the ref count counts the
 * nested snapshots still open.
 */
public abstract class SnapshotBase extends ScopeBase {
    public long id;
    public boolean disposed;

    /**
     * The id goes to ScopeBase and is also kept in this class's own id field.
     */
    public SnapshotBase(long id, Envelope envelope) {
        super(id, envelope);
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        // Writes both fields, so after setId(7) both getId() and startTime give 7.
        this.id = this.startTime = id;
    }

    public Envelope getInvalid() {
        return envelope;
    }

    public void setInvalid(Envelope envelope) {
        this.envelope = envelope;
    }

    public abstract Function1 getReadObserver();

    public abstract Function1 getWriteObserver();

    public abstract boolean isReadOnly();

    /** Called once the snapshot has been handed out. */
    public abstract void notifyInitialized();

    /** Called when state is written in this snapshot; read-only snapshots throw. */
    public abstract void rejectWrite(WritableState state);

    public abstract void incrementRefCount();

    public abstract void decrementRefCount();

    public abstract ScopeBase takeNestedSnapshot(OneArgFunction readObserver);

    @Override
    public UnaryFunction getContext() {
        Function1 observer = getReadObserver();
        // No read observer gives a null context; otherwise the observer's invoke is wrapped as a
        // UnaryFunction.
        return observer == null ? null : observer::invoke;
    }

    @Override
    public boolean isFinal() {
        return isReadOnly();
    }

    @Override
    public ScopeBase withContext(UnaryFunction readObserver) {
        // A null observer passes through as null rather than as a wrapper around null.
        return takeNestedSnapshot(readObserver == null ? null : readObserver::invoke);
    }

    @Override
    public void complete() {
        dispose();
    }

    @Override
    public void register() {
        incrementRefCount();
    }

    @Override
    public void finish() {
        decrementRefCount();
    }

    @Override
    public void dispose() {
        // Both flags are set before releaseLocked, so notifyCompletion runs with the snapshot
        // already marked ended.
        disposed = completed = true;
        synchronized (IdGenerator.lock) {
            releaseLocked();
        }
    }

    /** Ends this snapshot's id (see invalidate). */
    public void close() {
        synchronized (IdGenerator.lock) {
            closeLocked();
        }
    }

    public void closeLocked() {
        // Callers must hold IdGenerator.lock, as close does; the result of remove is stored back
        // into IdGenerator.open.
        IdGenerator.open = IdGenerator.open.remove(id);
    }

    public void releaseLocked() {
        // Also expects IdGenerator.lock to be held; dispose calls it under that lock.
        notifyCompletion();
    }
}
