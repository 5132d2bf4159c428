/*
 * Keeps only the owner task's activity and hands it, with the exception and kind, to
 * ErrorDialogTask.
 */
package unnamed;

/** Shows an error of the next-meetings list (kinds 0 to 4, one per step); see {@link ErrorDialogTask}. */
public class NextMeetingErrorRunnable extends ErrorDialogTask {
    public NextMeetingErrorRunnable(ExchangeNextMeetingsTask owner, Exception exception, byte kind) {
        super(owner.activity, exception, kind);
    }
}
