// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth), which no registry serves.
// There is no auth server here: every attempt fails as a network error, unless accounts exist
// (registered by a test, registerUserForTest, or signed up through the REST stand-in
// servers.SignInStandIn), which then act as the server's accounts.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** E-mail/password sign-in. Not signed in until a sign-in succeeds. */
public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /** e-mail to password of the accounts a test has set up; empty means no server can be reached. */
    private static final Map<String, String> USERS = new LinkedHashMap<>();
    /** The addresses a verification mail was asked for (FirebaseUser.sendEmailVerification), oldest first. */
    static final List<String> VERIFICATION_MAILS = new ArrayList<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public synchronized FirebaseUser getCurrentUser() { return currentUser; }

    public synchronized void signOut() { currentUser = null; }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        synchronized (USERS) {
            if (USERS.isEmpty()) return Tasks.forException(noServer());
            if (password == null || !password.equals(USERS.get(email))) {
                return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
            }
        }
        return signedIn(email);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        synchronized (USERS) {
            if (USERS.isEmpty()) return Tasks.forException(noServer());
            if (USERS.containsKey(email)) {
                return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
            }
            USERS.put(email, password);
        }
        return signedIn(email);
    }

    private Task<AuthResult> signedIn(String email) {
        FirebaseUser user = new FirebaseUser(userId(email), email);
        synchronized (this) { currentUser = user; }
        return Tasks.forResult(new AuthResult(user));
    }

    private static Exception noServer() {
        return new IOException("A network error (such as timeout, interrupted connection or unreachable host) has occurred.");
    }

    /** The user id the auth server gives the account of an e-mail. */
    public static String userId(String email) { return Integer.toHexString(email.hashCode()); }

    /** The auth server's accounts (e-mail to password), which its REST stand-in servers.SignInStandIn shares; lock it to use it. */
    public static Map<String, String> accounts() { return USERS; }

    /** Makes an account known, as if it existed on the auth server (tests only); gives its user id. */
    public static String registerUserForTest(String email, String password) {
        synchronized (USERS) { USERS.put(email, password); }
        return userId(email);
    }

    /** The addresses a verification mail was asked for, oldest first (tests only). */
    public static List<String> verificationMailsForTest() {
        synchronized (USERS) { return new ArrayList<>(VERIFICATION_MAILS); }
    }

    /** Forgets the accounts, the verification mails asked for and the signed-in user (tests only). */
    public static void resetForTest() {
        synchronized (USERS) { USERS.clear(); VERIFICATION_MAILS.clear(); }
        INSTANCE.signOut();
    }
}
