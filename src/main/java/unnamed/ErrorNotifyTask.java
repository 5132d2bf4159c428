package unnamed;

/** Shows an error of the calendar sync timer (kinds 0 and 1); see {@link ErrorDialogTask}. */
public class ErrorNotifyTask extends ErrorDialogTask {
    public ErrorNotifyTask(ExchangeSyncTimerTask owner, Exception exception, byte kind) {
        super(owner.activity, exception, kind);
    }
}
