/*
 * Wraps a loader's background work in a FutureTask run on the given executor; cancel raises a flag
 * and cancels the future, and deliver posts the outcome to the main looper. The status field
 * guards against starting a task twice.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One background run of a loader: the load runs on an executor (BackgroundTask2 kind 1) and its
 * result is handed back to the loader on the main thread.
 */
public final class LoadTask {
    public final AsyncTaskLoader loader;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final AtomicBoolean started = new AtomicBoolean();
    /**
     * Volatile so a status change made on one thread is seen on others.
     */
    public volatile TaskStatus status = TaskStatus.PENDING;
    private final FutureTask<Object> future;

    public LoadTask(AsyncTaskLoader loader) {
        this.loader = loader;
        this.future = new FutureTask<>(new BackgroundTask2(this, (byte) 1));
    }

    /** Starts the task; a task runs only once. */
    public void execute(Executor executor) {
        // A second execute throws; the message tells whether the task is still running or has
        // already finished.
        if (status != TaskStatus.PENDING) {
            throw new IllegalStateException(status == TaskStatus.RUNNING ? "Cannot execute task: the task is already running."
                    : "Cannot execute task: the task has already been executed (a task can be executed only once)");
        }
        status = TaskStatus.RUNNING;
        executor.execute(future);
    }

    public boolean cancel() {
        cancelled.set(true);
        // Passing false lets a load already running finish; the cancelled flag stays set even when
        // cancel returns false because the future was done.
        return future.cancel(false);
    }

    /** Hands the result (null after a failure or cancel) to the loader on the main thread. */
    public void deliver(Object result) {
        // A new Handler on the main looper can post from any thread; kind 6 picks the dispatch
        // step.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, result, (byte) 6));
    }
}
