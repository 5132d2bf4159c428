/*
 * Chains the versions of a value through next, each tagged with a snapshot id. Subclasses hold the
 * value and copy it either into this record (copyFrom) or into a new record with a new id
 * (createCopy).
 */
package unnamed;

/**
 * One version of a state object's value, valid from the snapshot snapshotId on; next links the
 * older versions.
 */
public abstract class StateRecord {
    public long snapshotId;
    public StateRecord next;

    public StateRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    /** Takes over the value of another record of the same object. */
    public abstract void copyFrom(StateRecord other);

    /** A new record with this value, for the snapshot id. */
    public abstract StateRecord createCopy(long snapshotId);
}
