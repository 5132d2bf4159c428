package unnamed;

/**
 * StateRecord whose subclasses name the copy steps assign and create.
 */
public abstract class s83 extends StateRecord {
    public s83(long snapshotId) {
        super(snapshotId);
    }

    public abstract void assign(s83 other);

    public abstract s83 create(long snapshotId);

    @Override
    public final void copyFrom(StateRecord other) {
        assign((s83) other);
    }

    @Override
    public final StateRecord createCopy(long snapshotId) {
        return create(snapshotId);
    }
}
