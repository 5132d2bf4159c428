/*
 * Shows the same dialog as its parent, using the timer task's activity, but only when the test
 * flag is set.
 */
package unnamed;

import mibeto.MeetingRoomSchedule.Toggle;

/**
 * Shows an error of the calendar sync timer (kinds 0 and 1); see {@link ErrorDialogTask}. As the other error dialogs,
 * only on test builds (Toggle.testBuild, the web admin's Debug_Test_Messages).
 */
public class ErrorNotifyTask extends ErrorDialogTask {
    public ErrorNotifyTask(ExchangeSyncTimerTask owner, Exception exception, byte kind) {
        super(owner.activity, exception, kind);
    }

    @Override
    public void run() {
        // The flag is read at each run, so a change made after posting still applies.
        if (Toggle.testBuild) super.run();
    }
}
