/*
 * Shows one of two long toasts in the task's host, which must be a Context. Being a Runnable, it
 * can be posted to the main thread, since a Toast needs a thread with a Looper. Id 0 needs
 * task.lastError to be set, because its cause is read without a null check.
 */
package unnamed;

import android.widget.Toast;

public final class CalendarLoadErrorToast implements Runnable {
    public final byte actionId;
    public final CalendarLoadTask task;

    public CalendarLoadErrorToast(CalendarLoadTask task, byte actionId) {
        this.actionId = actionId;
        this.task = task;
    }

    @Override
    public final void run() {
        // Id 0 shows the cause of lastError, which prints "null" when there is no cause. Any other
        // id shows the cancellation text. Duration 1 is Toast.LENGTH_LONG.
        switch (this.actionId) {
            case 0: {
                Toast.makeText(this.task.host, (CharSequence)("Error : " + this.task.lastError.getCause()), (int)1).show();
                return;
            }
            default: {
                Toast.makeText(this.task.host, (CharSequence)"Req Cancelled 1644: ", (int)1).show();
                return;
            }
        }
    }
}
