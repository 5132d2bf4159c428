package unnamed;

/**
 * Provided local value that never changes.
 */
public final class ValueState implements StateValue {
    public final Object value;

    public ValueState(Object value) {
        this.value = value;
    }

    @Override
    public Object get(ValuesView values) {
        return value;
    }
}
