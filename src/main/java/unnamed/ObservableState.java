/*
 * Minimal read-only view of a state value.
 */
package unnamed;

/**
 * A state whose reads are observed.
 */
public interface ObservableState {
    Object getValue();
}
