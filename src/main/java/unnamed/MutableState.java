/*
 * Adds a setter to the read side of the observable state. Implementers decide how writes are
 * recorded.
 */
package unnamed;

/**
 * ObservableState under the name the animation code uses.
 */
public interface MutableState extends ObservableState {
    void setValue(Object value);
}
