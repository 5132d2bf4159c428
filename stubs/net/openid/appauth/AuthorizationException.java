// Stand-in for net.openid.appauth.AuthorizationException (AppAuth for Android), which no registry serves.
package net.openid.appauth;

import android.content.Intent;
import org.json.JSONException;
import org.json.JSONObject;

/** A failed authorization or token request: type, code and the OAuth error. */
public class AuthorizationException extends Exception {
    public static final String EXTRA_EXCEPTION = "net.openid.appauth.AuthorizationException";
    public static final int TYPE_GENERAL_ERROR = 0;
    /** GeneralErrors.NETWORK_ERROR: the server could not be reached. */
    public static final int NETWORK_ERROR_CODE = 3;
    public final int type, code;
    public final String error, errorDescription;

    public AuthorizationException(int type, int code, String error, String errorDescription) {
        super(errorDescription);
        this.type = type;
        this.code = code;
        this.error = error;
        this.errorDescription = errorDescription;
    }

    static AuthorizationException networkError() {
        return new AuthorizationException(TYPE_GENERAL_ERROR, NETWORK_ERROR_CODE, null, "Network error");
    }

    /** The exception that the redirect put into the intent (as JSON under EXTRA_EXCEPTION); null when there is none. */
    public static AuthorizationException fromIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA_EXCEPTION);
        if (json == null) return null;
        try {
            return fromJson(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Intent contains malformed exception data", e);
        }
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", type).put("code", code).putOpt("error", error).putOpt("errorDescription", errorDescription);
    }

    static AuthorizationException fromJson(JSONObject o) throws JSONException {
        return new AuthorizationException(o.getInt("type"), o.getInt("code"), o.optString("error", null), o.optString("errorDescription", null));
    }
}
