// Stand-in for net.openid.appauth.AuthorizationService (AppAuth for Android), served only as an Android archive
// that needs AndroidX (not served here). The authorization runs in AuthorizationManagementActivity (the browser
// step); token requests are posted to the configuration's token endpoint and their JSON answer parsed.
package net.openid.appauth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** Starts authorization requests and performs token requests. */
public class AuthorizationService {
    private final Context context;

    public AuthorizationService(Context context) { this.context = context; }

    /** The intent that runs the authorization (the sign-in page) and returns its response or exception. */
    public Intent getAuthorizationRequestIntent(AuthorizationRequest request) {
        // AppAuth's intent also resolves a browser and builds a custom-tabs intent for it; this
        // one only hands the request to AuthorizationManagementActivity.
        try {
            return new Intent(context, AuthorizationManagementActivity.class)
                    .putExtra(AuthorizationManagementActivity.EXTRA_REQUEST, request.toJson().toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Posts the request to the token endpoint off the main thread; calls back on the main thread. */
    public void performTokenRequest(TokenRequest request, TokenResponseCallback callback) {
        new Thread(() -> {
            TokenResponse response = null;
            AuthorizationException ex = null;
            try {
                JSONObject json = post(request);
                if (json.has("error")) {
                    // Every OAuth error gets TOKEN_ERROR_OTHER here; AppAuth maps known error
                    // strings such as invalid_grant to their own codes.
                    ex = new AuthorizationException(AuthorizationException.TYPE_OAUTH_TOKEN_ERROR, AuthorizationException.TOKEN_ERROR_OTHER,
                            json.getString("error"), json.optString("error_description", null));
                } else {
                    Long expiry = json.has("expires_in") ? System.currentTimeMillis() + json.getLong("expires_in") * 1000 : null;
                    response = new TokenResponse(json.getString("access_token"), expiry, json.optString("id_token", null),
                            json.optString("refresh_token", null));
                }
            } catch (IOException e) {
                ex = AuthorizationException.networkError();
            } catch (JSONException e) {
                ex = new AuthorizationException(AuthorizationException.TYPE_GENERAL_ERROR, AuthorizationException.JSON_DESERIALIZATION_ERROR_CODE,
                        null, "JSON deserialization error");
            }
            TokenResponse r = response;
            AuthorizationException x = ex;
            new Handler(Looper.getMainLooper()).post(() -> callback.onTokenRequestCompleted(r, x));
        }).start();
    }

    private static JSONObject post(TokenRequest request) throws IOException, JSONException {
        Uri.Builder form = new Uri.Builder().appendQueryParameter("grant_type", request.grantType)
                .appendQueryParameter("client_id", request.clientId);
        if (request.refreshToken != null) {
            form.appendQueryParameter("refresh_token", request.refreshToken);
        } else {
            form.appendQueryParameter("code", request.authorizationCode).appendQueryParameter("redirect_uri", request.redirectUri.toString());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(request.configuration.tokenEndpoint.toString()).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Accept", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.build().getEncodedQuery().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) throw new IOException("HTTP " + connection.getResponseCode());
            try (InputStream body = in) {
                return new JSONObject(new String(body.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Does nothing here; AppAuth's dispose unbinds the custom-tabs service, and later calls on a
     * disposed service throw IllegalStateException.
     */
    public void dispose() { }

    /** Receives the result of a token request: a response or an exception. */
    public interface TokenResponseCallback {
        void onTokenRequestCompleted(TokenResponse response, AuthorizationException ex);
    }
}
