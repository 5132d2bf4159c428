// Stand-in for com.google.android.gms.tasks.OnCompleteListener (Play services tasks), which no registry serves.
package com.google.android.gms.tasks;

/** Called with a task once it has completed, successfully or not. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
