/*
 * Posts lifecycle events to the main thread at the front of its message queue. Before a new event
 * is posted, the task still pending is run synchronously, so each earlier event is dispatched
 * before the next one is queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class FrameScheduler {

    public final LifecycleRegistry queue;
    public FrameTask pending;
    public final Handler handler;

    public FrameScheduler(LifecycleOwner horizontalArrangement) {
        this.queue = new LifecycleRegistry(horizontalArrangement, true);
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void post(LifecycleEvent lifecycleEvent) {
        FrameTask frameTask2 = this.pending;
        // Runs the previous task right away instead of waiting for the handler, then replaces it
        // as the pending task.
        if (frameTask2 != null) {
            frameTask2.run();
        }
        FrameTask frameTask3 = new FrameTask(this.queue, lifecycleEvent);
        this.pending = frameTask3;
        this.handler.postAtFrontOfQueue(frameTask3);
    }
}
