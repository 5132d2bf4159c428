// Stand-in for com.google.firebase.storage.StorageReference (Cloud Storage for Firebase), which no registry serves.
package com.google.firebase.storage;

import android.net.Uri;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** A path in the bucket: downloads copy the stored file out, uploads copy a file in. */
public final class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /**
     * Accepts an empty or slash-only name and then returns this same path, where the SDK throws
     * IllegalArgumentException for an empty child name.
     */
    public StorageReference child(String pathString) {
        String p = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(storage, p);
    }

    public String getPath() { return "/" + path; }

    public String getName() { return path.substring(path.lastIndexOf('/') + 1); }

    private File stored() { return new File(storage.folder, path); }

    /** Copies the stored object to the file; fails with StorageException when there is no object here. */
    public FileDownloadTask getFile(File destination) {
        // Copies synchronously, so the task is already complete on return; the SDK's task finishes
        // later on a background thread.
        FileDownloadTask task = new FileDownloadTask();
        File source = stored();
        if (!source.isFile()) {
            task.fail(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location."));
            return task;
        }
        try (InputStream in = new FileInputStream(source)) {
            task.succeed(new FileDownloadTask.TaskSnapshot(copy(in, destination)));
        } catch (Exception e) {
            task.fail(new StorageException(StorageException.ERROR_UNKNOWN, e.toString()));
        }
        return task;
    }

    /** Stores the content the URI names (a file or content URI) at this path. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        File target = stored();
        try (InputStream in = "file".equals(uri.getScheme()) || uri.getScheme() == null
                ? new FileInputStream(uri.getPath())
                : com.google.firebase.FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri)) {
            long size = copy(in, target);
            task.succeed(new UploadTask.TaskSnapshot(size, Uri.fromFile(target)));
        } catch (Exception e) {
            task.fail(new StorageException(StorageException.ERROR_UNKNOWN, e.toString()));
        }
        return task;
    }

    private static long copy(InputStream in, File target) throws java.io.IOException {
        if (target.getParentFile() != null) target.getParentFile().mkdirs();
        long total = 0;
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; total += n) out.write(buf, 0, n);
        }
        return total;
    }

    @Override
    public String toString() { return "gs://local/" + path; }
}
