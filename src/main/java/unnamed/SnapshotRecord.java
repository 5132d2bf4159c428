/*
 * Bridges StateRecord's copyFrom and createCopy to the subclass hooks assignFrom and copyAt.
 * copyAt falls back to withTime, whose default throws, so a subclass must override copyAt or
 * withTime.
 */
package unnamed;

/**
 * StateRecord whose subclasses name the copy steps assignFrom and copyAt (or withTime).
 */
public abstract class SnapshotRecord extends StateRecord {
    public SnapshotRecord(long snapshotId) {
        super(snapshotId);
    }

    public abstract void assignFrom(SnapshotRecord other);

    public SnapshotRecord copyAt(long snapshotId) {
        return withTime(snapshotId);
    }

    public SnapshotRecord withTime(long snapshotId) {
        throw new UnsupportedOperationException(getClass().getName() + " defines no copy");
    }

    @Override
    public final void copyFrom(StateRecord other) {
        // A record that is not a SnapshotRecord throws ClassCastException here.
        assignFrom((SnapshotRecord) other);
    }

    @Override
    public final StateRecord createCopy(long snapshotId) {
        return copyAt(snapshotId);
    }
}
