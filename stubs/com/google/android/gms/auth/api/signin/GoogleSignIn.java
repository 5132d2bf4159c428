// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Play services sign-in), which no
// registry serves. Nobody is signed in unless a test sets an account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Entry point of Google sign-in. */
public final class GoogleSignIn {
    /** CommonStatusCodes.SIGN_IN_REQUIRED. */
    public static final int SIGN_IN_REQUIRED = 4;
    private static volatile GoogleSignInAccount account;

    private GoogleSignIn() { }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The account the sign-in screen returned: the test's account, else a failure (not signed in). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // The intent is ignored, and the result is the account a test set, whereas the library
        // reads the sign-in result from the intent.
        GoogleSignInAccount a = account;
        return a != null ? Tasks.forResult(a) : Tasks.forException(new ApiException(SIGN_IN_REQUIRED, "Sign in required"));
    }

    /** Sets the account that a sign-in returns (tests only); null signs out. */
    public static void setAccountForTest(GoogleSignInAccount a) { account = a; }
}
