// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Play services sign-in), which no registry serves.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/** A signed-in Google account. */
public class GoogleSignInAccount {
    private final String id, email, givenName, familyName;
    private final Uri photoUrl;

    /**
     * Public in this stub; the library has no public constructor and gets accounts from sign-in.
     */
    public GoogleSignInAccount(String id, String email, String givenName, String familyName, Uri photoUrl) {
        this.id = id;
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
    }

    public String getId() { return id; }
    public String getEmail() { return email; }
    public String getGivenName() { return givenName; }
    public String getFamilyName() { return familyName; }
    public Uri getPhotoUrl() { return photoUrl; }
}
