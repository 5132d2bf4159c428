// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth), which no registry serves.
package com.google.firebase.auth;

/** The result of a successful sign-in or sign-up: the user. */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) { this.user = user; }

    public FirebaseUser getUser() { return user; }
}
