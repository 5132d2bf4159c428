// Stand-in for net.openid.appauth.TokenRequest (AppAuth for Android), served only as an Android archive that
// needs AndroidX (not served here).
package net.openid.appauth;

import android.net.Uri;

/** A request to the token endpoint: an authorization code, or a refresh token, exchanged for tokens. */
public class TokenRequest {
    public final AuthorizationServiceConfiguration configuration;
    public final String clientId, grantType, authorizationCode, refreshToken;
    public final Uri redirectUri;

    /**
     * Public here; AppAuth builds token requests with TokenRequest.Builder, which also takes a
     * code verifier and extra parameters.
     */
    public TokenRequest(AuthorizationServiceConfiguration configuration, String clientId, String authorizationCode, Uri redirectUri) {
        this.configuration = configuration;
        this.clientId = clientId;
        this.grantType = "authorization_code";
        this.authorizationCode = authorizationCode;
        this.redirectUri = redirectUri;
        this.refreshToken = null;
    }

    /** A refresh of the access token. */
    TokenRequest(AuthorizationServiceConfiguration configuration, String clientId, String refreshToken) {
        this.configuration = configuration;
        this.clientId = clientId;
        this.grantType = "refresh_token";
        this.authorizationCode = null;
        this.redirectUri = null;
        this.refreshToken = refreshToken;
    }
}
