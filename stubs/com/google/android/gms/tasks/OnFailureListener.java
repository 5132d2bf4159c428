// Stand-in for com.google.android.gms.tasks.OnFailureListener (Play services tasks), which no registry serves.
package com.google.android.gms.tasks;

/** Called with the exception of a task that failed. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
