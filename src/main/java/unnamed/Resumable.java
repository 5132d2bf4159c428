/*
 * A single-method callback; the value it is resumed with is untyped.
 */
package unnamed;

/**
 * Suspended waiter that is resumed with a value.
 */
public interface Resumable {
    void resume(Object value);
}
