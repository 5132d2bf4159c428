/*
 * A write goes through writable, which copies the readable record once per state and records the
 * state in modified. Under IdGenerator.lock, apply checks every modified state against the current
 * global view and merges or fails. Only on success does it close this snapshot, advance the global
 * snapshot and notify observers outside the lock. C makes nested writable snapshots and
 * takeNestedSnapshot makes counted forks.
 */
package unnamed;

import java.util.HashMap;

/**
 * A snapshot that can be written: the first write of a state object in it copies the record it
 * reads to a new record with its id (writable), and apply makes those records visible to the
 * parent (the global snapshot here; DelegatingSession for nested ones) unless another snapshot
 * applied a conflicting value meanwhile.
 */
public class MutableSession extends MutableSnapshot {
    public final OneArgFunction readObserver;
    public final OneArgFunction writeObserver;
    /**
     * Null until the first write, because rejectWrite creates it lazily; null therefore means
     * nothing was written.
     */
    public ModifiedSet modified;
    /**
     * Set once apply succeeds; a later apply then returns ApplyFailure.
     */
    public boolean applied;
    /**
     * Ids this snapshot held before advance moved it to a new one.
     */
    public Envelope previousIds = Envelope.EMPTY;
    /**
     * Released in releaseLocked and then reset to empty.
     */
    public int[] heldIds = new int[0];

    public MutableSession(long id, Envelope envelope, OneArgFunction readObserver, OneArgFunction writeObserver) {
        super(id, envelope);
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }

    @Override
    public Function1 getReadObserver() {
        return readObserver;
    }

    @Override
    public Function1 getWriteObserver() {
        return writeObserver;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public void notifyInitialized() {
    }

    /** Records that state was written in this snapshot. */
    @Override
    public void rejectWrite(WritableState state) {
        // Lazy creation means a snapshot that never writes never allocates a set. Repeated writes
        // of one state add it only once.
        if (modified == null) {
            modified = new ModifiedSet();
        }
        modified.add(state);
    }

    @Override
    public void incrementRefCount() {
        nestedActivated();
    }

    @Override
    public void decrementRefCount() {
        nestedDeactivated();
    }

    public void nestedActivated() {
        nestedCount++;
    }

    public void nestedDeactivated() {
        // Throws IllegalStateException when no nested snapshot is pending, so the count never goes
        // below zero.
        if (nestedCount <= 0) {
            throw new IllegalStateException("no pending nested snapshots");
        }
        nestedCount--;
    }

    public ModifiedSet getModified() {
        return modified;
    }

    public void setModified(ModifiedSet modified) {
        this.modified = modified;
    }

    /** The record of state to write in this snapshot: its own, or a new copy of the one it reads. */
    public StateRecord writable(WritableState state) {
        StateRecord current = readable(state.getFirstRecord());
        // A record that already carries this snapshot's id was made by an earlier write here and
        // is reused, so only the first write of a state copies.
        if (current.snapshotId == id) {
            return current;
        }
        StateRecord copy = current.createCopy(id);
        // The copy is prepended under IdGenerator.lock, the same lock that apply holds, and is
        // then recorded as modified for apply.
        synchronized (IdGenerator.lock) {
            state.prependRecord(copy);
        }
        rejectWrite(state);
        return copy;
    }

    /** Moves this snapshot to a new id, so it sees everything applied so far. */
    public void advance() {
        synchronized (IdGenerator.lock) {
            // For example, with id 5 and counter 9: id 5 joins previousIds and leaves the open
            // set, 9 becomes the new id and is opened, and the invalid set becomes every open id
            // except 9.
            previousIds = previousIds.set(id);
            IdGenerator.open = IdGenerator.open.remove(id);
            long newId = IdGenerator.counter++;
            IdGenerator.open = IdGenerator.open.set(newId);
            setInvalid(IdGenerator.open.remove(newId));
            setId(newId);
        }
    }

    @Override
    public MutableSnapshot C(OneArgFunction readObserver, OneArgFunction writeObserver) {
        // Fails first if this snapshot is no longer open.
        IdGenerator.checkOpen(this);
        synchronized (IdGenerator.lock) {
            long newId = IdGenerator.counter++;
            IdGenerator.open = IdGenerator.open.set(newId);
            Envelope childInvalid = envelope;
            // Ids handed out between this snapshot's id and newId belong to other snapshots, so
            // the child marks them invalid. With id 5 and counter 9, newId is 9 and the child's
            // invalid set gains 6, 7 and 8.
            for (long skipped = id + 1; skipped < newId; skipped++) {
                childInvalid = childInvalid.set(skipped);
            }
            // The parent adds the child's id to its own invalid set.
            setInvalid(envelope.set(newId));
            // Observers are combined so that each event reaches the given observer first and this
            // snapshot's observer second.
            return new DelegatingSession(newId, childInvalid, merge(readObserver, this.readObserver), merge(writeObserver, this.writeObserver), this);
        }
    }

    private static OneArgFunction merge(OneArgFunction first, OneArgFunction second) {
        if (first == null || second == null) {
            // When either function is null the other is returned unchanged; when both are null the
            // result is null.
            return first == null ? second : first;
        }
        return value -> {
            first.invoke(value);
            second.invoke(value);
            return UnitValue.INSTANCE;
        };
    }

    @Override
    public ApplyResult w() {
        return apply();
    }

    @Override
    public ScopeBase takeNestedSnapshot(OneArgFunction readObserver) {
        IdGenerator.checkOpen(this);
        // Counted before the fork is made. The fork shares this snapshot's id and invalid set.
        nestedActivated();
        return new ForkedSession(id, envelope, IdGenerator.combineObservers(readObserver, this.readObserver, true), this);
    }

    /** Applies this snapshot's changes to the global state and tells the apply observers. */
    public ApplyResult apply() {
        ModifiedSet changes = modified;
        synchronized (IdGenerator.lock) {
            // Applying twice, or after dispose, fails without touching any state.
            if (applied || disposed) {
                return new ApplyFailure(this);
            }
            Sessions.checkValid(this);
            if (changes != null && changes.size != 0) {
                // The next id is read but not taken, so innerApply checks against what a snapshot
                // created now would read.
                long next = IdGenerator.counter;
                ApplyResult result = innerApply(next, changes, Sessions.buildMergeMap(next, this, IdGenerator.open), IdGenerator.open);
                // Any result other than the shared success instance is returned at once, leaving
                // applied false and the snapshot not closed.
                if (!result.equals(SharedInstanceHolder.instance)) {
                    return result;
                }
            }
            closeLocked();
            applied = true;
        }
        // The global advance and observer notification run after the lock is released, and
        // notification happens only when something was written.
        IdGenerator.advanceGlobal();
        if (changes != null && changes.size != 0) {
            IdGenerator.notifyApplied(changes, this);
        }
        return SharedInstanceHolder.instance;
    }

    /**
     * Checks each written state against what a snapshot taken at nextId (with invalid) reads: a
     * state changed by someone else since this snapshot began must merge (mergeMap holds merges
     * found before), or the apply fails.
     */
    public ApplyResult innerApply(long nextId, ModifiedSet changes, HashMap mergeMap, Envelope invalid) {
        for (int i = 0; i < changes.capacity; i++) {
            if (!changes.isFull(i)) {
                continue;
            }
            WritableState state = (WritableState) changes.elements[i];
            StateRecord first = state.getFirstRecord();
            StateRecord current = ScopeBase.readable(first, nextId, invalid);
            StateRecord previous = readable(first);
            // A current record that differs from previous means another snapshot applied a newer
            // record of this state.
            if (current != null && current != previous) {
                Object merged = mergeMap != null ? mergeMap.get(current) : null;
                // With no merge found earlier, mergeRecords receives previous, the other
                // snapshot's current record, and this snapshot's own record (readable at id with
                // nothing invalid). A null answer fails the whole apply.
                if (merged == null && state.mergeRecords(previous, current, ScopeBase.readable(first, id, Envelope.EMPTY)) == null) {
                    return new ApplyFailure(this);
                }
            }
        }
        return SharedInstanceHolder.instance;
    }

    @Override
    public void dispose() {
        // The guard makes every dispose after the first a no-op.
        if (!disposed) {
            super.dispose();
        }
    }

    @Override
    public void releaseLocked() {
        for (int held : heldIds) {
            // Each held id is released once. Resetting the array afterwards stops a second call
            // from releasing them again.
            IdGenerator.state.release(held);
        }
        heldIds = new int[0];
        // This snapshot's own ids are released before the superclass releases its part.
        super.releaseLocked();
    }
}
