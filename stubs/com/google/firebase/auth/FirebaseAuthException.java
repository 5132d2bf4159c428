// Stand-in for com.google.firebase.auth.FirebaseAuthException (Firebase Auth), which no registry serves.
package com.google.firebase.auth;

/** A refused sign-in or sign-up, with the SDK's error code. */
public class FirebaseAuthException extends Exception {
    private final String errorCode;

    /**
     * The SDK's class extends FirebaseException instead.
     */
    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() { return errorCode; }
}
