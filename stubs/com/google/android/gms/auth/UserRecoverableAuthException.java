// Stand-in for com.google.android.gms.auth.UserRecoverableAuthException (Play services auth), which
// no registry serves; google-api-client-android uses it.
package com.google.android.gms.auth;

import android.content.Intent;

/** A token request the user can fix by going through the intent (for example a consent screen). */
public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() { return intent == null ? null : new Intent(intent); }
}
