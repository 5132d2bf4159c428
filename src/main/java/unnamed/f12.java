package unnamed;

/**
 * A state that can be written.
 */
public interface f12 extends oc2 {
    void setValue(Object value);
}
