/*
 * The constructor pins startTime in IdGenerator.state under IdGenerator.lock and keeps the pin
 * handle in heldId. notifyCompletion later releases that handle. dispose only forwards to
 * complete, so each subclass decides what ending means. register and finish adjust nestedCount
 * without taking a lock.
 */
package unnamed;

/**
 * Root of the snapshots: an isolated view of all state objects. It reads, of each object, the
 * newest record whose id is at most startTime and not in envelope (the ids not yet applied when it
 * was taken). Subclasses give the read observer (getContext), whether writes are refused (isFinal),
 * nested snapshots (withContext) and the end of the snapshot (complete).
 */
public abstract class ScopeBase extends SnapshotHandle implements StateSnapshot {
    public long startTime;
    public Envelope envelope;
    public boolean completed;
    public int heldId;
    public int nestedCount;

    public ScopeBase(long startTime, Envelope envelope) {
        this.startTime = startTime;
        this.envelope = envelope;
        synchronized (IdGenerator.lock) {
            // The returned handle is kept so that this exact pin can be released later.
            this.heldId = IdGenerator.state.pin(startTime);
        }
    }

    public abstract UnaryFunction getContext();

    public abstract boolean isFinal();

    public abstract ScopeBase withContext(UnaryFunction readObserver);

    public abstract void complete();

    @Override
    public void dispose() {
        complete();
    }

    public long getStartTime() {
        return startTime;
    }

    /** A nested snapshot of this one was taken. */
    public void register() {
        nestedCount++;
    }

    /** A nested snapshot of this one ended. */
    public void finish() {
        nestedCount--;
    }

    /** Ends this snapshot's own id, so later snapshots see what it wrote. */
    public void invalidate() {
        synchronized (IdGenerator.lock) {
            // The result of remove is assigned back, so open is replaced under the lock rather
            // than changed in place.
            IdGenerator.open = IdGenerator.open.remove(startTime);
        }
    }

    /** Releases the pin of this snapshot's id (under IdGenerator.lock). */
    public void notifyCompletion() {
        // Takes no lock of its own, so the caller must already hold IdGenerator.lock. heldId
        // becomes -1 once the pin is released.
        IdGenerator.state.release(heldId);
        heldId = -1;
    }

    /** The record of the chain from first that this snapshot reads, or null. */
    public StateRecord readable(StateRecord first) {
        return readable(first, startTime, envelope);
    }

    public static StateRecord readable(StateRecord first, long id, Envelope invalid) {
        StateRecord found = null;
        // Walks the whole chain, so the position of a record in the chain does not matter.
        for (StateRecord record = first; record != null; record = record.next) {
            long recordId = record.snapshotId;
            // Id 0 is never read. Among the remaining records, the highest id that is at most id
            // and not in invalid wins. For example, ids 3, 7 and 9 with id 8 and 7 invalid select
            // the record with id 3.
            if (recordId != 0 && recordId <= id && !invalid.get(recordId) && (found == null || recordId > found.snapshotId)) {
                found = record;
            }
        }
        // Null when no record qualifies, for example for an empty chain or one whose records are
        // all newer than id.
        return found;
    }
}
