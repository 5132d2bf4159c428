// Stand-in for com.google.android.gms.tasks.OnSuccessListener (Play services tasks), which no registry serves.
package com.google.android.gms.tasks;

/** Called with the result of a task that succeeded. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
