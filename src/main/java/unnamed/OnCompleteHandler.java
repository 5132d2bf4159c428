/*
 * Reports a finished Play Services task to a TaskOutcomeCallback. On success it sends code 0 with
 * the result; on failure it logs the exception under the fireBase tag and sends code 1 with it.
 * Either way the callback then gets onFinished.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import mibeto.MeetingRoomSchedule.fireBase;

/**
 * End of an account task of the database helper (kind 3: creating the app's Firebase user). The
 * callback is told the outcome as an update, 0 with the task's result on success and 1 with the
 * exception on failure, and then that the task has finished.
 */
public class OnCompleteHandler implements OnCompleteListener {
    public final fireBase firebase;
    public final TaskOutcomeCallback callback;
    public final byte kind;

    public OnCompleteHandler(fireBase firebase, TaskOutcomeCallback callback, byte kind) {
        this.firebase = firebase;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            callback.onUpdate(0, task.getResult());
        } else {
            // kind appears only in this log text, where it tells which account task failed.
            Log.d("fireBase", "account task " + kind + " failed: " + task.getException());
            callback.onUpdate(1, task.getException());
        }
        // This runs after either branch, so onFinished always follows the single onUpdate call.
        callback.onFinished();
    }
}
