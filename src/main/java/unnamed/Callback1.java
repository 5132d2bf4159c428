package unnamed;

/**
 * Receives the error of a task.
 */
public interface Callback1 {
    void onError(Throwable error);
}
