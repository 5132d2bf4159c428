// Stand-in for net.openid.appauth.AuthorizationException (AppAuth for Android), served only as an Android archive
// that needs AndroidX (not served here).
package net.openid.appauth;

import android.content.Intent;
import org.json.JSONException;
import org.json.JSONObject;

/** A failed authorization or token request: type, code and the OAuth error. */
public class AuthorizationException extends Exception {
    public static final String EXTRA_EXCEPTION = "net.openid.appauth.AuthorizationException";
    public static final int TYPE_GENERAL_ERROR = 0;
    public static final int TYPE_OAUTH_AUTHORIZATION_ERROR = 1;
    public static final int TYPE_OAUTH_TOKEN_ERROR = 2;
    /** GeneralErrors.NETWORK_ERROR: the server could not be reached. */
    public static final int NETWORK_ERROR_CODE = 3;
    /** GeneralErrors: the server's answer was not what the protocol asks for, or could not be read. */
    public static final int SERVER_ERROR_CODE = 4, JSON_DESERIALIZATION_ERROR_CODE = 5;
    /** The "other" codes of the authorization and token errors (the OAuth error text says which). */
    public static final int AUTHORIZATION_ERROR_OTHER = 1008, TOKEN_ERROR_OTHER = 2006;
    public final int type, code;
    public final String error, errorDescription;

    public AuthorizationException(int type, int code, String error, String errorDescription) {
        super(errorDescription);
        this.type = type;
        this.code = code;
        this.error = error;
        this.errorDescription = errorDescription;
    }

    /**
     * The IOException behind the failure is dropped here, while the library's network error keeps
     * it as the cause.
     */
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

    /** The intent that carries this exception back to the app, as the redirect does. */
    public Intent toIntent() {
        try {
            return new Intent().putExtra(EXTRA_EXCEPTION, toJson().toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", type).put("code", code).putOpt("error", error).putOpt("errorDescription", errorDescription);
    }

    static AuthorizationException fromJson(JSONObject o) throws JSONException {
        return new AuthorizationException(o.getInt("type"), o.getInt("code"), o.optString("error", null), o.optString("errorDescription", null));
    }
}
