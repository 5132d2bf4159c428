// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth), which no registry serves.
package com.google.firebase.auth;

/** A signed-in account of the stand-in FirebaseAuth. */
public class FirebaseUser {
    private final String uid, email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() { return uid; }

    public String getEmail() { return email; }

    /** The stand-in sends no verification e-mail, so no address is ever verified. */
    public boolean isEmailVerified() { return false; }
}
