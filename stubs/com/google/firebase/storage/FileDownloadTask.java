// Stand-in for com.google.firebase.storage.FileDownloadTask (Cloud Storage for Firebase), which no registry serves.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

/** A download to a local file; its result is a TaskSnapshot. */
public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {
    /**
     * Completes synchronously, unlike the SDK's background, cancellable task.
     */
    void succeed(TaskSnapshot snapshot) { complete(snapshot, null); }

    void fail(Exception e) { complete(null, e); }

    /** The state of a finished download. */
    public static class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) { this.bytes = bytes; }

        public long getTotalByteCount() { return bytes; }
    }
}
