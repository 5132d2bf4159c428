/*
 * Completion listener that only logs, under the cloudMessage tag: a debug line on success, or a
 * warning with the task's exception on failure.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** A new push token was fetched after the old one changed: logged (the token itself is not). */
public final class TokenCompleteListener implements OnCompleteListener {
    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) Log.d("cloudMessage", "push token refreshed");
        else Log.w("cloudMessage", "getInstanceId failed", task.getException());
    }
}
