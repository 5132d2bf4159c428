// Stand-in for net.openid.appauth.TokenRequest (AppAuth for Android), which no registry serves.
package net.openid.appauth;

import android.net.Uri;

/** A request to the token endpoint exchanging an authorization code for tokens. */
public class TokenRequest {
    public final AuthorizationServiceConfiguration configuration;
    public final String clientId, authorizationCode;
    public final Uri redirectUri;

    public TokenRequest(AuthorizationServiceConfiguration configuration, String clientId, String authorizationCode, Uri redirectUri) {
        this.configuration = configuration;
        this.clientId = clientId;
        this.authorizationCode = authorizationCode;
        this.redirectUri = redirectUri;
    }
}
