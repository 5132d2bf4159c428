/*
 * Wraps a MutableValueState as a provided value.
 */
package unnamed;

/**
 * Provided local value held in a mutable state, so a new value reaches readers without a new map.
 */
public final class StateCell implements StateValue {
    public final MutableValueState state;

    public StateCell(MutableValueState state) {
        this.state = state;
    }

    @Override
    public Object get(ValuesView values) {
        // values is ignored; the state is read on every call, so each get sees its latest value.
        return state.getValue();
    }
}
