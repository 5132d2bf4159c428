package unnamed;

/**
 * ObservableState under the name the animation code uses.
 */
public interface oc2 extends ObservableState {
    void setValue(Object value);
}
