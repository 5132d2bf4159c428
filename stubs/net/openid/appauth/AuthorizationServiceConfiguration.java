// Stand-in for net.openid.appauth.AuthorizationServiceConfiguration (AppAuth for Android), served only as an
// Android archive that needs AndroidX (not served here).
package net.openid.appauth;

import android.net.Uri;
import org.json.JSONException;
import org.json.JSONObject;

/** The two endpoints of an OAuth server: authorization (in a browser) and token. */
public class AuthorizationServiceConfiguration {
    /**
     * AppAuth's configuration also has registration and end-session endpoints and discovery; only
     * these two are kept.
     */
    public final Uri authorizationEndpoint;
    public final Uri tokenEndpoint;

    public AuthorizationServiceConfiguration(Uri authorizationEndpoint, Uri tokenEndpoint) {
        this.authorizationEndpoint = authorizationEndpoint;
        this.tokenEndpoint = tokenEndpoint;
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("authorizationEndpoint", authorizationEndpoint.toString()).put("tokenEndpoint", tokenEndpoint.toString());
    }

    static AuthorizationServiceConfiguration fromJson(JSONObject o) throws JSONException {
        return new AuthorizationServiceConfiguration(Uri.parse(o.getString("authorizationEndpoint")), Uri.parse(o.getString("tokenEndpoint")));
    }
}
