/*
 * Routes StateRecord's copy hooks to the typed assign and create, which subclasses implement.
 */
package unnamed;

/**
 * StateRecord whose subclasses name the copy steps assign and create.
 */
public abstract class AssignableStateRecord extends StateRecord {
    public AssignableStateRecord(long snapshotId) {
        super(snapshotId);
    }

    public abstract void assign(AssignableStateRecord other);

    public abstract AssignableStateRecord create(long snapshotId);

    @Override
    public final void copyFrom(StateRecord other) {
        // The cast throws ClassCastException when other is a record of a different kind.
        assign((AssignableStateRecord) other);
    }

    @Override
    public final StateRecord createCopy(long snapshotId) {
        return create(snapshotId);
    }
}
