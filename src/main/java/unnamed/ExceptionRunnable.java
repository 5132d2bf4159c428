/*
 * Passes the owner's presenter host, the exception and the kind to ErrorDialogTask, which does the
 * work.
 */
package unnamed;

/** Shows an error of the attendee-info dialogs (kinds 1 to 3); see {@link ErrorDialogTask}. */
public class ExceptionRunnable extends ErrorDialogTask {
    public ExceptionRunnable(AttendeeInfoClickListener owner, Exception exception, byte kind) {
        // owner.presenter must be non-null here, or construction fails.
        super(owner.presenter.host, exception, kind);
    }
}
