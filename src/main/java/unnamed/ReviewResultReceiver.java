/*
 * The result code and bundle are ignored: any reply from the review screen completes the task with
 * null. trySetResult does nothing once the task is done, so a second reply has no effect.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the review flow's task when the review screen reports back, whatever its result.
 */
public final class ReviewResultReceiver extends ResultReceiver {
    public final ReviewFlowManager manager;
    public final TaskCompletionSource source;

    public ReviewResultReceiver(ReviewFlowManager manager, Handler handler, TaskCompletionSource source) {
        super(handler);
        this.manager = manager;
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.trySetResult(null);
    }
}
