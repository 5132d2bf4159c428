/*
 * Passes only the success or failure of the sign-in task to SettingsHelper; the task's result and
 * exception go no further.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import mibeto.MeetingRoomSchedule.fireBase;

/** End of the admin's password sign-in: the sign-in handler is told whether it worked. */
public final class SignInCompleteListener implements OnCompleteListener {
    public final fireBase firebase;
    public final SettingsHelper handler;
    public final byte kind;

    public SignInCompleteListener(fireBase firebase, SettingsHelper handler, byte kind) {
        this.firebase = firebase;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // isSuccessful is false both for a failed task and for a cancelled one.
        handler.onComplete(task.isSuccessful());
    }
}
