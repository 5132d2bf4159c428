// Stand-in for net.openid.appauth.TokenResponse (AppAuth for Android), served only as an Android archive that
// needs AndroidX (not served here).
package net.openid.appauth;

import org.json.JSONException;
import org.json.JSONObject;

/** Tokens from the token endpoint; the expiry is in milliseconds since the epoch. */
public class TokenResponse {
    /**
     * AppAuth's also keeps its request, token type, scope and extra parameters; here only tokens
     * and expiry.
     */
    public final String accessToken, idToken, refreshToken;
    public final Long accessTokenExpirationTime;

    public TokenResponse(String accessToken, Long accessTokenExpirationTime, String idToken, String refreshToken) {
        this.accessToken = accessToken;
        this.accessTokenExpirationTime = accessTokenExpirationTime;
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().putOpt("accessToken", accessToken).putOpt("expiresAt", accessTokenExpirationTime)
                .putOpt("idToken", idToken).putOpt("refreshToken", refreshToken);
    }

    static TokenResponse fromJson(JSONObject o) {
        return new TokenResponse(o.optString("accessToken", null), o.has("expiresAt") ? o.optLong("expiresAt") : null,
                o.optString("idToken", null), o.optString("refreshToken", null));
    }
}
