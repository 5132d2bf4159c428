// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services tasks), which no registry serves.
package com.google.android.gms.tasks;

/** The producer side of a task: completes it with a result or an exception. */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() { return task; }

    public void setResult(TResult result) {
        if (!task.complete(result, null)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(TResult result) { return task.complete(result, null); }

    public void setException(Exception e) {
        if (!task.complete(null, e)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetException(Exception e) { return task.complete(null, e); }
}
