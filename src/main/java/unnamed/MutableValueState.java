/*
 * Keeps its versions as a linked list of records headed by first, each tagged with a snapshot id.
 * Reads and writes ask the current scope which record applies and never walk the list themselves.
 * The mutation policy is used twice. A write equivalent to the visible value is dropped before any
 * record is made or any observer is told. A merge keeps the current record only when its value is
 * equivalent to the applied one. Reads notify before reading; writes notify after writing.
 */
package unnamed;

/**
 * A mutable state in the snapshot system: reads tell the current snapshot's read observer and give
 * the value that snapshot sees; writes that the policy counts as a change go to the snapshot's own
 * record and tell its write observer.
 */
public final class MutableValueState extends ObservableValue implements WritableState, StateHolder, RememberedState, ValueProvider {
    /**
     * Decides equality for both setValue and mergeRecords.
     */
    public final MutationPolicy policy;
    private StateRecord first;

    /** One version of the value. */
    static final class Record extends StateRecord {
        Object value;

        Record(long snapshotId, Object value) {
            super(snapshotId);
            this.value = value;
        }

        @Override
        public void copyFrom(StateRecord other) {
            // other must be a Record; any other StateRecord fails the cast.
            this.value = ((Record) other).value;
        }

        @Override
        public StateRecord createCopy(long snapshotId) {
            // Copies the value reference, not the object it points to, so a mutable value object
            // is shared between versions.
            return new Record(snapshotId, value);
        }
    }

    public MutableValueState(Object value, MutationPolicy policy) {
        this.policy = policy;
        // Id 1 is older than every snapshot, so all of them see the initial value.
        this.first = new Record(1, value);
    }

    @Override
    public StateRecord getFirstRecord() {
        return first;
    }

    @Override
    public void prependRecord(StateRecord record) {
        // The new record links to the old head before becoming the head, so the newest version
        // comes first and no older one is dropped.
        record.next = first;
        first = record;
    }

    @Override
    public StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        // Equivalent values keep current: two writes of 5 return current, while 5 against 6
        // returns null.
        return policy.equivalent(((Record) current).value, ((Record) applied).value) ? current : null;
    }

    @Override
    public Object getValue() {
        ScopeBase snapshot = IdGenerator.currentScope();
        UnaryFunction observer = snapshot.getContext();
        if (observer != null) {
            // The read observer is told before the value is read; without an observer the read is
            // not recorded anywhere.
            observer.invoke(this);
        }
        return ((Record) snapshot.readable(first)).value;
    }

    @Override
    public void setValue(Object value) {
        ScopeBase snapshot = IdGenerator.currentScope();
        // Writes need a MutableSession; every other scope rejects them with this exception.
        if (!(snapshot instanceof MutableSession)) {
            throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
        }
        MutableSession mutable = (MutableSession) snapshot;
        // Comparing with the visible value first means that writing 3 over 3 creates no record and
        // tells no observer.
        if (policy.equivalent(((Record) mutable.readable(first)).value, value)) {
            return;
        }
        ((Record) mutable.writable(this)).value = value;
        // The write observer is told only after the value has been stored.
        Function1 observer = mutable.getWriteObserver();
        if (observer != null) {
            observer.invoke(this);
        }
    }

    /** The value, as a transition's target state is read. */
    public Object targetValue() {
        return getValue();
    }

    /** The value, as a transition's current state is read. */
    public Object getCurrent() {
        return getValue();
    }

    public long getLongValue() {
        // Throws ClassCastException for a non-number value and NullPointerException for null.
        return ((Number) getValue()).longValue();
    }

    @Override
    public String toString() {
        // Reads the visible record directly, so printing a state tells no read observer.
        return "MutableState(value=" + ((Record) IdGenerator.currentScope().readable(first)).value + ")";
    }
}
