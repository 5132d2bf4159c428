/*
 * Mutable holder. get ignores the ValuesView it is given and always returns the last value set by
 * the constructor or by setValue.
 */
package unnamed;

/**
 * Provided local value held as is (a new value replaces it).
 */
public final class ValueState implements StateValue {
    public Object value;

    public ValueState(Object value) {
        this.value = value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public Object get(ValuesView values) {
        return value;
    }
}
