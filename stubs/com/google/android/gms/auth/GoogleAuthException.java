// Stand-in for com.google.android.gms.auth.GoogleAuthException (Play services auth), which no
// registry serves; google-api-client-android uses it.
package com.google.android.gms.auth;

/** A token request that failed. */
public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) { super(message); }
}
