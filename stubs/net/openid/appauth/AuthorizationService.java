// Stand-in for net.openid.appauth.AuthorizationService (AppAuth for Android), which no registry
// serves. The authorization runs in a browser (a VIEW intent); no token server can be reached
// here, so a token request ends with a network error.
package net.openid.appauth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/** Starts authorization requests and performs token requests. */
public class AuthorizationService {
    private final Context context;

    public AuthorizationService(Context context) { this.context = context; }

    /** The intent that opens the authorization page in a browser. */
    public Intent getAuthorizationRequestIntent(AuthorizationRequest request) {
        return new Intent(Intent.ACTION_VIEW, request.toUri());
    }

    /** Calls back on the main thread; without a reachable token server, with a network error. */
    public void performTokenRequest(TokenRequest request, TokenResponseCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onTokenRequestCompleted(null, AuthorizationException.networkError()));
    }

    public void dispose() { }

    /** Receives the result of a token request: a response or an exception. */
    public interface TokenResponseCallback {
        void onTokenRequestCompleted(TokenResponse response, AuthorizationException ex);
    }
}
