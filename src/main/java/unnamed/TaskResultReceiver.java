/*
 * Bridges a ResultReceiver callback into a Task: any received result completes the
 * TaskCompletionSource with null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultReceiver extends ResultReceiver {
    final TaskCompletionSource completionSource;
    public TaskResultReceiver(ClockTicker handler, Handler originalHandler, TaskCompletionSource completionSource) {
        super(originalHandler);
        this.completionSource = completionSource;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // trySetResult ignores every result after the first, so repeated callbacks do not throw;
        // resultCode and resultData are discarded.
        this.completionSource.trySetResult(null);
    }
}
