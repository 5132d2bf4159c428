// Stand-in for com.google.android.gms.tasks.Task (Play services tasks), which no registry serves:
// a small working replacement. A task completes once, with a result or an exception; listeners
// added before or after completion are called on the main looper, as the real library does.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The result of an operation that finishes later; listeners run on the main thread. */
public class Task<TResult> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public synchronized boolean isComplete() { return complete; }

    public synchronized boolean isSuccessful() { return complete && exception == null; }

    /**
     * Always false: this class has no cancellation, unlike the library, where a task can end
     * canceled.
     */
    public boolean isCanceled() { return false; }

    public synchronized Exception getException() { return exception; }

    /** The result; throws IllegalStateException before completion, a RuntimeExecutionException after a failure. */
    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    /** As getResult(), but throws the failure itself when it is of the given type. */
    public synchronized <X extends Throwable> TResult getResult(Class<X> type) throws X {
        if (complete && type.isInstance(exception)) throw type.cast(exception);
        return getResult();
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return whenDone(() -> { if (isSuccessful()) listener.onSuccess(result); });
    }

    /**
     * The activity is ignored here; the library removes the listener when the activity stops.
     */
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(listener);
    }

    /** As addOnSuccessListener, the listener run on the executor. */
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return whenDone(() -> executor.execute(() -> { if (isSuccessful()) listener.onSuccess(result); }));
    }

    /** As addOnFailureListener, the listener run on the executor. */
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return whenDone(() -> executor.execute(() -> { if (!isSuccessful()) listener.onFailure(exception); }));
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return whenDone(() -> { if (!isSuccessful()) listener.onFailure(exception); });
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return whenDone(() -> listener.onComplete(this));
    }

    /** The activity only scopes the listener in the real library; here it is called as the other. */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(listener);
    }

    private Task<TResult> whenDone(Runnable call) {
        synchronized (this) {
            if (!complete) { pending.add(call); return this; }
        }
        MAIN.post(call);
        return this;
    }

    /** Completes the task once; later calls return false. Used by TaskCompletionSource and the stand-ins. */
    protected boolean complete(TResult value, Exception failure) {
        List<Runnable> calls;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = failure;
            calls = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable call : calls) MAIN.post(call);
        return true;
    }
}
