// Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase), which no
// registry serves: the bucket is a local folder, firebase-storage/ in the app's files folder.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;
import java.io.File;

/** The storage bucket of the default app, kept in a local folder. */
public final class FirebaseStorage {
    private static FirebaseStorage instance;
    final File folder;

    private FirebaseStorage(File folder) { this.folder = folder; }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage"));
        }
        return instance;
    }

    public StorageReference getReference() { return new StorageReference(this, ""); }
}
