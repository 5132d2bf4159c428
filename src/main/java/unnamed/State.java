/*
 * Single-method lookup of a local's value from the provided values.
 */
package unnamed;

/**
 * How a composition local's value is held: get reads it, given the provided values.
 */
public interface State {
    Object get(ValuesView values);
}
