/*
 * Lets a plain Runnable be posted to the Choreographer. The frame time is ignored, and the task
 * runs once per posting.
 */
package unnamed;

import android.view.Choreographer;

/**
 * Runs a task on the next display frame.
 */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable task;

    public FrameCallbackAdapter(Runnable task) {
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
