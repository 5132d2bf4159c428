/*
 * A state record that carries a StateObject with count and generation numbers. assign copies all
 * three from another record under the EmptyState.q lock, and create starts a new record that
 * shares the StateObject with count and generation at 0.
 */
package unnamed;

public final class MutableStateRecord extends AssignableStateRecord {

    public int count;
    public int generation;

    public StateObject stateObject;

    public MutableStateRecord(long l, StateObject stateObject) {
        super(l);
        this.stateObject = stateObject;
    }

    @Override
    public final void assign(AssignableStateRecord other) {
        synchronized (EmptyState.q) {
            // The cast throws ClassCastException for any other record type.
            this.stateObject = ((MutableStateRecord) other).stateObject;
            this.count = ((MutableStateRecord) other).count;
            this.generation = ((MutableStateRecord) other).generation;
        }
    }

    @Override
    public final AssignableStateRecord create(long l) {
        return new MutableStateRecord(l, this.stateObject);
    }
}
