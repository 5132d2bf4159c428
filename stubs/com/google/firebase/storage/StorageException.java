// Stand-in for com.google.firebase.storage.StorageException (Cloud Storage for Firebase), which no registry serves.
package com.google.firebase.storage;

/** A failed download or upload, with the SDK's error code. */
public class StorageException extends Exception {
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;
    private final int errorCode;

    StorageException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }
}
