/*
 * Turns the session service's asynchronous answer into the outcome of a TaskCompletionSource. A
 * result bundle completes the task, and an error bundle fails it with the bundle's error code.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Answer of the session service for one call (kind 3: notify session); it completes the caller's task. */
public class SessionCallback {
    public final SessionManager manager;
    public final TaskCompletionSource source;
    public final byte kind;

    public SessionCallback(SessionManager manager, TaskCompletionSource source, byte kind) {
        this.manager = manager;
        this.source = source;
        this.kind = kind;
    }

    public void onResult(Bundle result) {
        // trySetResult does nothing once the task has completed, so a late or duplicate answer has
        // no effect.
        source.trySetResult(result);
    }

    public void onError(Bundle error) {
        // A bundle without error_code reports -1 in the message.
        source.trySetException(new IllegalStateException("Session call failed: " + error.getInt("error_code", -1)));
    }
}
