// Stand-in for com.google.firebase.database.DatabaseException (Firebase Realtime Database), which no registry serves.
package com.google.firebase.database;

/** Thrown for an invalid path or a value that cannot be stored or converted. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) { super(message); }

    public DatabaseException(String message, Throwable cause) { super(message, cause); }
}
