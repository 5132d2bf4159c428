/*
 * Single-method handle that callers keep so they can undo a registration later.
 */
package unnamed;

/**
 * Registration that can be undone.
 */
public interface TaskHandle {
    void unregister();
}
