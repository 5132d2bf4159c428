/*
 * Single-method sink that is handed each new value.
 */
package unnamed;

/** Takes a new value. */
public interface Listener {
    void setValue(Object value);
}
