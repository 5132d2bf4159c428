// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Play services sign-in), which no registry serves.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/** Starts the Google sign-in screen. */
public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) { this.options = options; }

    /** The intent of the sign-in screen; its result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).putExtra("email", options.isEmailRequested());
    }
}
