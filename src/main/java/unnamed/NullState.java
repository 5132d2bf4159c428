/*
 * Holds one mutable value and returns it whatever values view is passed.
 */
package unnamed;

/**
 * Provided local value that is null, or given by value when set.
 */
public final class NullState implements StateValue {
    public Object value;

    @Override
    public Object get(ValuesView values) {
        return value;
    }
}
