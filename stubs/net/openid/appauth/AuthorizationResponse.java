// Stand-in for net.openid.appauth.AuthorizationResponse (AppAuth for Android), served only as an Android archive
// that needs AndroidX (not served here).
package net.openid.appauth;

import android.content.Intent;
import org.json.JSONException;
import org.json.JSONObject;

/** The browser's answer to an authorization request: the authorization code. */
public class AuthorizationResponse {
    public static final String EXTRA_RESPONSE = "net.openid.appauth.AuthorizationResponse";
    public final AuthorizationRequest request;
    public final String authorizationCode, state;

    public AuthorizationResponse(AuthorizationRequest request, String authorizationCode, String state) {
        this.request = request;
        this.authorizationCode = authorizationCode;
        this.state = state;
    }

    /** The response that the redirect put into the intent (as JSON under EXTRA_RESPONSE); null when there is none. */
    public static AuthorizationResponse fromIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA_RESPONSE);
        if (json == null) return null;
        try {
            return fromJson(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Intent contains malformed auth response", e);
        }
    }

    /** The intent that carries this response back to the app, as the redirect does. */
    public Intent toIntent() {
        try {
            return new Intent().putExtra(EXTRA_RESPONSE, toJson().toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request that exchanges the code for tokens at the token endpoint. */
    public TokenRequest createTokenExchangeRequest() {
        // AppAuth's exchange request also carries the request's PKCE code verifier; this stub's
        // has none, so only code, client and redirect are sent.
        if (authorizationCode == null) throw new IllegalStateException("authorizationCode not available for exchange request");
        return new TokenRequest(request.configuration, request.clientId, authorizationCode, request.redirectUri);
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("request", request.toJson()).putOpt("code", authorizationCode).putOpt("state", state);
    }

    static AuthorizationResponse fromJson(JSONObject o) throws JSONException {
        return new AuthorizationResponse(AuthorizationRequest.fromJson(o.getJSONObject("request")),
                o.optString("code", null), o.optString("state", null));
    }
}
