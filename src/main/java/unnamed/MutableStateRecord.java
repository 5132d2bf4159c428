package unnamed;

public final class MutableStateRecord extends s83 {

    public int count;
    public int generation;

    public oe2 stateObject;

    public MutableStateRecord(long l, oe2 stateObject) {
        super(l);
        this.stateObject = stateObject;
    }

    @Override
    public final void assign(s83 other) {
        // All three fields are copied together under the EmptyState.q lock. other must be a
        // MutableStateRecord.
        synchronized (EmptyState.q) {
            this.stateObject = ((MutableStateRecord) other).stateObject;
            this.count = ((MutableStateRecord) other).count;
            this.generation = ((MutableStateRecord) other).generation;
        }
    }

    @Override
    public final s83 create(long l) {
        // Only stateObject carries over. count and generation start at 0.
        return new MutableStateRecord(l, this.stateObject);
    }
}
