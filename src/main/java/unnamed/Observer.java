/*
 * Callback with a single cancellation method.
 */
package unnamed;

/**
 * Told when the operation it watches is cancelled.
 */
public interface Observer {
    void onCancel();
}
