// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth), which no registry serves.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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

    /** Asks the auth server to mail the link that verifies the address: the stand-in notes the address and mails nothing. */
    public Task<Void> sendEmailVerification() {
        synchronized (FirebaseAuth.accounts()) { FirebaseAuth.VERIFICATION_MAILS.add(email); }
        return Tasks.forResult(null);
    }
}
