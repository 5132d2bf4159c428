/*
 * Callback that receives a task's indexed updates and its finish.
 */
package unnamed;

public interface TaskOutcomeCallback {
    void onFinished();

    void onUpdate(int index, Object result);
}
