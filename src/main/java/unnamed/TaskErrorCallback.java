/*
 * Callback with a single method that receives the failure as any Throwable.
 */
package unnamed;

/**
 * Receives the error of a task.
 */
public interface TaskErrorCallback {
    void onError(Throwable error);
}
