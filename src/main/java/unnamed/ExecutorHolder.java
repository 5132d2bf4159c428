/*
 * Wraps another Executor so that each task runs inside a try/catch on the delegate, which is how a
 * task's Exception is logged instead of rethrown while the delegate's threading stays unchanged.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Runs tasks on another executor and logs, instead of propagating, what a task throws, so one
 * failing task does not end the worker thread.
 */
public final class ExecutorHolder implements Executor {
    public final Executor delegate;
    public final byte kind;

    public ExecutorHolder(Executor delegate, byte kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        // Only Exception is caught, so an Error thrown by the task still reaches the delegate's
        // thread.
        delegate.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                // The failure goes to logcat at error level with its stack trace, and the caller
                // of execute never sees it.
                Log.e("Executor", "Background execution failure.", e);
            }
        });
    }
}
