/*
 * Subclass that only passes owner, exception, code and ownerFirst on to ExceptionUiRunnable and
 * adds no behavior of its own.
 */
package unnamed;

/** Shows a failure of a background task on the UI thread (code 10: the calendar list load); see {@link ExceptionUiRunnable}. */
public class TaskErrorRunnable extends ExceptionUiRunnable {
    public TaskErrorRunnable(Object owner, Exception exception, byte code, boolean ownerFirst) {
        super(owner, exception, code, ownerFirst);
    }
}
