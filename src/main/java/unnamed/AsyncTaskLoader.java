/*
 * Keeps one current LoadTask. Every finished or cancelled task reports back through the dispatch
 * methods, which compare it with task to decide whether its data is delivered.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Loads data on a background thread. Only the result of the current task is delivered; results of
 * replaced or cancelled tasks go to onCanceled.
 */
public abstract class AsyncTaskLoader {
    public LoadTask task;

    public abstract Object loadInBackground();

    /** Receives the loaded data on the main thread. */
    public abstract void deliverResult(Object data);

    /** Receives the data of a cancelled load, so it can be released. */
    public abstract void onCanceled(Object data);

    /** Cancels any running load and starts a new one. */
    public void forceLoad() {
        if (task != null) {
            task.cancel();
        }
        // The new task is recorded before it runs, so a late answer from the old task no longer
        // matches task.
        task = new LoadTask(this);
        task.execute(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public Object onLoadInBackground() {
        return loadInBackground();
    }

    public void dispatchOnCancelled(LoadTask cancelledTask, Object data) {
        onCanceled(data);
        if (cancelledTask == task) {
            task = null;
        }
    }

    public void dispatchOnLoadComplete(LoadTask finishedTask, Object data) {
        // Example: A runs and forceLoad starts B. When A finishes, A is not task, so its data goes
        // to onCanceled and task stays B.
        if (finishedTask != task) {
            dispatchOnCancelled(finishedTask, data);
            return;
        }
        task = null;
        deliverResult(data);
    }
}
