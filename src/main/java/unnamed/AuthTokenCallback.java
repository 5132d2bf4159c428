/*
 * Handles the result of an AppAuth token request. On success it merges the response into the held
 * AuthState and saves the serialized state and its access token in the "MyPreferenceFile"
 * preferences. It then starts a CalendarLoadTask with a credential built from that stored token.
 * An error is only logged, and a null response without an error does nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;

import mibeto.MeetingRoomSchedule.Conn_frag_google;

import java.io.IOException;
import java.security.GeneralSecurityException;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

public final class AuthTokenCallback implements AuthorizationService.TokenResponseCallback {

    public final Conn_frag_google activity;

    public final AuthorizationException exception;

    public final AuthState authState;

    public AuthTokenCallback(Conn_frag_google activity, AuthorizationException ex, AuthState authState) {
        this.activity = activity;
        this.exception = ex;
        this.authState = authState;
    }

    @Override
    public final void onTokenRequestCompleted(TokenResponse tokenResponse, AuthorizationException authorizationException) {
        AuthState ctx;

        if (authorizationException != null) {
            Log.d("AppAuthSample", "Token Exchange failed", authorizationException);
        } else {
            Log.d("AppAuthSample", "tokenResponse" + tokenResponse);
            if (tokenResponse != null) {
                ctx = this.authState;

                // The AuthState is changed in place, so the serialized copy written just below
                // already holds the fresh tokens.
                ctx.update(tokenResponse, authorizationException);

                SharedPreferences sharedPreferences = this.activity.activity.getSharedPreferences("MyPreferenceFile", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("googleCalendarRESTApiAuthState", ctx.jsonSerializeString());
                // The same access token goes under two keys, so code reading either key sees the
                // new value.
                editor.putString("googleCalendarRESTApiAccessToken", ctx.getAccessToken());
                editor.putString("gooCalRESTAccessTokenForOldChannel", ctx.getAccessToken());
                editor.apply();

                // The token is read back from the preferences rather than from ctx; apply()
                // updates the in-memory preferences at once, so this read sees the value just put.
                final GoogleCredential accessToken = new GoogleCredential()
                        .setAccessToken(sharedPreferences.getString("googleCalendarRESTApiAccessToken", ""));
                // Security and I/O failures while building or starting the task are printed and
                // swallowed, and the success log below still runs.
                try {
                    new CalendarLoadTask(this.activity, this.activity.credential, accessToken, this.activity).execute(new Void[0]);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Log.d("AppAuthSample", "Token Response received");
            }
        }
    }
}
