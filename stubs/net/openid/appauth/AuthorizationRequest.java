// Stand-in for net.openid.appauth.AuthorizationRequest (AppAuth for Android), served only as an Android archive
// that needs AndroidX (not served here).
package net.openid.appauth;

import android.net.Uri;
import java.security.SecureRandom;
import org.json.JSONException;
import org.json.JSONObject;

/** An OAuth authorization request: what the browser is sent to. */
public class AuthorizationRequest {
    public final AuthorizationServiceConfiguration configuration;
    public final String clientId, responseType, scope, state;
    public final Uri redirectUri;

    AuthorizationRequest(AuthorizationServiceConfiguration configuration, String clientId, String responseType,
            Uri redirectUri, String scope, String state) {
        this.configuration = configuration;
        this.clientId = clientId;
        this.responseType = responseType;
        this.redirectUri = redirectUri;
        this.scope = scope;
        this.state = state;
    }

    /** The authorization endpoint with the request's query parameters. */
    public Uri toUri() {
        // Unlike AppAuth, whose requests carry a PKCE code_challenge and code_challenge_method by
        // default, this URI holds only redirect, client, response type, state and scope.
        Uri.Builder b = configuration.authorizationEndpoint.buildUpon()
                .appendQueryParameter("redirect_uri", redirectUri.toString())
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("response_type", responseType)
                .appendQueryParameter("state", state);
        if (scope != null) b.appendQueryParameter("scope", scope);
        return b.build();
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("configuration", configuration.toJson()).put("clientId", clientId)
                .put("responseType", responseType).put("redirectUri", redirectUri.toString())
                .putOpt("scope", scope).put("state", state);
    }

    static AuthorizationRequest fromJson(JSONObject o) throws JSONException {
        return new AuthorizationRequest(AuthorizationServiceConfiguration.fromJson(o.getJSONObject("configuration")),
                o.getString("clientId"), o.getString("responseType"), Uri.parse(o.getString("redirectUri")),
                o.optString("scope", null), o.getString("state"));
    }

    /** Collects the request's fields. */
    public static final class Builder {
        private final AuthorizationServiceConfiguration configuration;
        private final String clientId, responseType;
        private final Uri redirectUri;
        private String scope;

        public Builder(AuthorizationServiceConfiguration configuration, String clientId, String responseType, Uri redirectUri) {
            this.configuration = configuration;
            this.clientId = clientId;
            this.responseType = responseType;
            this.redirectUri = redirectUri;
        }

        /** The scopes, space-separated as OAuth sends them. */
        public Builder setScopes(String... scopes) {
            scope = scopes == null || scopes.length == 0 ? null : String.join(" ", scopes);
            return this;
        }

        /**
         * AppAuth's Builder also makes a random nonce and a PKCE code verifier; this one makes
         * only the state, from 16 SecureRandom bytes as AppAuth does.
         */
        public AuthorizationRequest build() {
            byte[] random = new byte[16];
            new SecureRandom().nextBytes(random);
            String state = android.util.Base64.encodeToString(random, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
            return new AuthorizationRequest(configuration, clientId, responseType, redirectUri, scope, state);
        }
    }
}
