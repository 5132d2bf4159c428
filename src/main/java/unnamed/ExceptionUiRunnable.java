/*
 * Builds its BackgroundTask4 step at construction and runs it from run(), so all four arguments
 * are fixed before the runnable is posted.
 */
package unnamed;

/**
 * Shows a failure of a background task on the UI thread: the {@link BackgroundTask4} step of the
 * same code, with the task as owner and the exception as its value (code 27: the next-meeting
 * task's error toast).
 */
public class ExceptionUiRunnable implements Runnable {
    public final BackgroundTask4 step;

    public ExceptionUiRunnable(Object owner, Exception exception, byte code, boolean ownerFirst) {
        step = new BackgroundTask4(owner, exception, code, ownerFirst);
    }

    @Override
    public void run() {
        // Every call to run() runs the same step again.
        step.run();
    }
}
