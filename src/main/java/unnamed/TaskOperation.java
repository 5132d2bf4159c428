/*
 * Runnable base whose run calls executeNotify and turns any exception that call throws into a
 * failed task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A call to a remote service run off the caller's thread; a failure of the call fails its task. */
public abstract class TaskOperation implements Runnable {
    public final TaskCompletionSource source;

    public TaskOperation(TaskCompletionSource source) {
        this.source = source;
    }

    public abstract void executeNotify();

    @Override
    public final void run() {
        try {
            executeNotify();
        } catch (Exception e) {
            // Only Exception is caught, so an Error still escapes run; trySetException leaves an
            // already completed task alone, and with no source the exception is dropped.
            if (source != null) source.trySetException(e);
        }
    }
}
