/*
 * Implementations compute their value from the given ValuesView on each get.
 */
package unnamed;

/**
 * Reads a value, given the current provided values: a {@link State} under another name.
 */
public interface Getter extends State {
    Object get(ValuesView values);
}
