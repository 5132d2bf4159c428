/*
 * A read-only snapshot: reads are reported to readObserver, there is no write observer, and writes
 * are rejected with IllegalStateException. Nested snapshots are ForkedSession objects that share
 * this id and envelope and combine the new read observer with this one. The reference count is the
 * plain nestedCount counter.
 */
package unnamed;

/**
 * Read-only snapshot taken for a new id (see ReadonlySnapshot).
 */
public final class ok2 extends SnapshotBase {
    public final OneArgFunction readObserver;

    public ok2(long id, Envelope envelope, OneArgFunction readObserver) {
        super(id, envelope);
        this.readObserver = readObserver;
    }

    @Override
    public Function1 getReadObserver() {
        return readObserver;
    }

    @Override
    public Function1 getWriteObserver() {
        return null;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public void notifyInitialized() {
    }

    @Override
    public void rejectWrite(WritableState state) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public void incrementRefCount() {
        nestedCount++;
    }

    @Override
    public void decrementRefCount() {
        nestedCount--;
    }

    @Override
    public void dispose() {
        // The disposed check makes every dispose call after the first do nothing.
        if (!disposed) {
            close();
            super.dispose();
        }
    }

    @Override
    public ScopeBase takeNestedSnapshot(OneArgFunction readObserver) {
        IdGenerator.checkOpen(this);
        return new ForkedSession(id, envelope, IdGenerator.combineObservers(readObserver, this.readObserver, true), this);
    }
}
