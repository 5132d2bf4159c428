// Stand-in for net.openid.appauth.AuthState (AppAuth for Android), served only as an Android archive that needs
// AndroidX (not served here).
package net.openid.appauth;

import org.json.JSONException;
import org.json.JSONObject;

/** The state of an OAuth authorization: last responses, tokens and the last error; saved as JSON. */
public class AuthState {
    private AuthorizationResponse lastAuthorizationResponse;
    private TokenResponse lastTokenResponse;
    private AuthorizationException authorizationException;
    private String refreshToken;

    public AuthState() { }

    public AuthState(AuthorizationResponse response, AuthorizationException ex) {
        lastAuthorizationResponse = response;
        authorizationException = ex;
    }

    /** Takes a token response (or its failure) into the state; only the token endpoint's refusal is kept as the error. */
    public void update(TokenResponse response, AuthorizationException ex) {
        if (ex != null) {
            if (ex.type == AuthorizationException.TYPE_OAUTH_TOKEN_ERROR) authorizationException = ex;
            return;
        }
        authorizationException = null;
        lastTokenResponse = response;
        if (response != null && response.refreshToken != null) refreshToken = response.refreshToken;
    }

    public AuthorizationResponse getLastAuthorizationResponse() { return lastAuthorizationResponse; }

    public TokenResponse getLastTokenResponse() { return lastTokenResponse; }

    public AuthorizationException getAuthorizationException() { return authorizationException; }

    public String getRefreshToken() { return refreshToken; }

    /**
     * The access token comes only from the last token response here, while AppAuth falls back to
     * the authorization response's access token when the token response has none.
     */
    public String getAccessToken() {
        return authorizationException != null || lastTokenResponse == null ? null : lastTokenResponse.accessToken;
    }

    public Long getAccessTokenExpirationTime() {
        return authorizationException != null || lastTokenResponse == null ? null : lastTokenResponse.accessTokenExpirationTime;
    }

    /** Authorized: an access token (or an id token) and no error. */
    public boolean isAuthorized() {
        return authorizationException == null && (getAccessToken() != null || lastTokenResponse != null && lastTokenResponse.idToken != null);
    }

    /** A refresh is due when there is no access token or it expires within a minute. */
    public boolean getNeedsTokenRefresh() {
        Long expiry = getAccessTokenExpirationTime();
        return getAccessToken() == null || expiry == null || expiry <= System.currentTimeMillis() + 60000L;
    }

    /**
     * Runs the action with a valid access token, first refreshing it at the token endpoint of the
     * authorization's configuration when it has expired.
     */
    public void performActionWithFreshTokens(AuthorizationService service, AuthStateAction action) {
        if (!getNeedsTokenRefresh()) {
            action.execute(getAccessToken(), lastTokenResponse.idToken, null);
        } else if (refreshToken == null) {
            action.execute(null, null, new AuthorizationException(AuthorizationException.TYPE_GENERAL_ERROR, 2, null, "No refresh token available and token have expired"));
        } else {
            AuthorizationRequest request = lastAuthorizationResponse.request;
            service.performTokenRequest(new TokenRequest(request.configuration, request.clientId, refreshToken), (response, ex) -> {
                update(response, ex);
                action.execute(getAccessToken(), response == null ? null : response.idToken, ex);
            });
        }
    }

    public String jsonSerializeString() {
        try {
            JSONObject o = new JSONObject().putOpt("refreshToken", refreshToken);
            if (lastAuthorizationResponse != null) o.put("lastAuthorizationResponse", lastAuthorizationResponse.toJson());
            if (lastTokenResponse != null) o.put("lastTokenResponse", lastTokenResponse.toJson());
            if (authorizationException != null) o.put("authorizationException", authorizationException.toJson());
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static AuthState jsonDeserialize(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        AuthState s = new AuthState();
        s.refreshToken = o.optString("refreshToken", null);
        if (o.has("lastAuthorizationResponse")) s.lastAuthorizationResponse = AuthorizationResponse.fromJson(o.getJSONObject("lastAuthorizationResponse"));
        if (o.has("lastTokenResponse")) s.lastTokenResponse = TokenResponse.fromJson(o.getJSONObject("lastTokenResponse"));
        if (o.has("authorizationException")) s.authorizationException = AuthorizationException.fromJson(o.getJSONObject("authorizationException"));
        return s;
    }

    /** Work that needs fresh tokens. */
    public interface AuthStateAction {
        void execute(String accessToken, String idToken, AuthorizationException ex);
    }
}
