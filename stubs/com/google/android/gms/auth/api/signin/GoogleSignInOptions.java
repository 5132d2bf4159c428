// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (Play services sign-in), which no registry serves.
package com.google.android.gms.auth.api.signin;

/** What a Google sign-in asks for. */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);
    private final boolean requestEmail;

    GoogleSignInOptions(boolean requestEmail) { this.requestEmail = requestEmail; }

    public boolean isEmailRequested() { return requestEmail; }

    /** Starts from given options and adds requests. */
    public static final class Builder {
        private boolean requestEmail;

        public Builder(GoogleSignInOptions base) { requestEmail = base.requestEmail; }

        public Builder requestEmail() { requestEmail = true; return this; }

        public GoogleSignInOptions build() { return new GoogleSignInOptions(requestEmail); }
    }
}
