// Stand-in for com.google.firebase.storage.UploadTask (Cloud Storage for Firebase), which no registry serves.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;

/** An upload of a file; its result is a TaskSnapshot. */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    void succeed(TaskSnapshot snapshot) { complete(snapshot, null); }

    void fail(Exception e) { complete(null, e); }

    /** The state of a finished upload. */
    public static class TaskSnapshot {
        private final long bytes;
        /**
         * A local file Uri here; the SDK gives the server's resumable upload session URI.
         */
        private final Uri sessionUri;

        TaskSnapshot(long bytes, Uri sessionUri) {
            this.bytes = bytes;
            this.sessionUri = sessionUri;
        }

        public long getTotalByteCount() { return bytes; }

        /** Where the upload went (here the stored file). */
        public Uri getUploadSessionUri() { return sessionUri; }
    }
}
