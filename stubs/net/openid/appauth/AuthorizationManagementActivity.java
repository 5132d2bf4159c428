// Stand-in for net.openid.appauth.AuthorizationManagementActivity (AppAuth for Android), served only as an
// Android archive that needs AndroidX (not served here). The real one shows the authorization page in a browser
// and returns the redirect; this one opens the page without a browser (the sign-in service answers at once with a
// redirect) and returns what the redirect carries.
package net.openid.appauth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/** Runs one authorization request and finishes with its response (RESULT_OK) or its exception (RESULT_CANCELED). */
public class AuthorizationManagementActivity extends Activity {
    static final String EXTRA_REQUEST = "net.openid.appauth.AuthorizationRequest";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthorizationRequest request;
        try {
            request = AuthorizationRequest.fromJson(new JSONObject(getIntent().getStringExtra(EXTRA_REQUEST)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Intent contains malformed authorization request", e);
        }
        new Thread(() -> {
            Object result = authorize(request);
            runOnUiThread(() -> {
                if (result instanceof AuthorizationResponse) {
                    setResult(RESULT_OK, ((AuthorizationResponse) result).toIntent());
                } else {
                    setResult(RESULT_CANCELED, ((AuthorizationException) result).toIntent());
                }
                finish();
            });
        }).start();
    }

    /** Opens the authorization page and reads the redirect back to the app: a response, or an exception. */
    private static Object authorize(AuthorizationRequest request) {
        HttpURLConnection page = null;
        try {
            page = (HttpURLConnection) new URL(request.toUri().toString()).openConnection();
            page.setInstanceFollowRedirects(false);
            page.getResponseCode();
            String location = page.getHeaderField("Location");
            if (location == null || !location.startsWith(request.redirectUri.toString())) {
                return new AuthorizationException(AuthorizationException.TYPE_GENERAL_ERROR, AuthorizationException.SERVER_ERROR_CODE, null,
                        "The authorization page did not redirect to the app (HTTP " + page.getResponseCode() + ")");
            }
            Uri redirect = Uri.parse(location);
            // Every error the redirect names gets the "other" code here, while AppAuth maps known
            // OAuth error texts, such as access_denied, to their own codes.
            if (redirect.getQueryParameter("error") != null) {
                return new AuthorizationException(AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR, AuthorizationException.AUTHORIZATION_ERROR_OTHER,
                        redirect.getQueryParameter("error"), redirect.getQueryParameter("error_description"));
            }
            if (!request.state.equals(redirect.getQueryParameter("state"))) {
                return new AuthorizationException(AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR, AuthorizationException.AUTHORIZATION_ERROR_OTHER,
                        null, "Response state param did not match request state");
            }
            // Only the code and the state are taken from the redirect here, while AppAuth's
            // response also reads the access token, token type, expiry, id token and scope that
            // the redirect carries.
            return new AuthorizationResponse(request, redirect.getQueryParameter("code"), redirect.getQueryParameter("state"));
        } catch (IOException e) {
            return AuthorizationException.networkError();
        } finally {
            if (page != null) page.disconnect();
        }
    }
}
