/*
 * Persists the access token and its expiry into shared preferences whenever AppAuth runs this
 * action with fresh tokens, then rebuilds the activity's Google Calendar client around that token.
 * The values come from the activity's AuthState through the holder, not from the callback's token
 * arguments. The editor and activity are both reached through the TokenRefreshThread passed in at
 * construction. After the client is swapped, the token state is logged, and token strings are
 * shown only as present or null.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.calendar.Calendar;

import mibeto.MeetingRoomSchedule.MainActivity;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;

public final class CalendarAuthAction implements AuthState.AuthStateAction {
   public final TokenRefreshThread holder;
   
   public CalendarAuthAction(TokenRefreshThread holder) {
      this.holder = holder;
   }
   
   @Override
   public final void execute(final String accessToken, final String idToken, final AuthorizationException ex) {
      Log.d("authtoken", " performActionWithFreshTokens: ");
      // The holder supplies the preferences editor and the activity whose authState and
      // calendarService this callback reads and replaces.
      TokenRefreshThread holder = this.holder;
      SharedPreferences.Editor editor = holder.editor;
      MainActivity activity = holder.activity;
      // The stored token and expiry are read back from authState, so the preferences hold whatever
      // the activity's auth state currently holds.
      editor.putString("googleCalendarRESTApiAccessToken", activity.authState.getAccessToken());
      editor.putLong("googleCalendarRESTApiAccessTokenExpiry", activity.authState.getAccessTokenExpirationTime());
      // apply writes to disk in the background, so the new values are visible to readers of the
      // same preferences at once but reach storage later.
      editor.apply();
      // rebuild the Google Calendar client with the fresh access token
      HttpTransport transport = AndroidHttp.newCompatibleTransport();
      JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
      GoogleCredential credential = new GoogleCredential().setAccessToken(activity.authState.getAccessToken());
      // The old calendarService is replaced outright, so later Calendar calls through the activity
      // use the credential built here.
      activity.calendarService = new Calendar.Builder(transport, jsonFactory, credential).build();
      Log.d("authtoken", " getNeedsTokenRefresh: " + String.valueOf(activity.authState.getNeedsTokenRefresh()));
      Log.d("authtoken",
            " getAccessTokenExpirationTime: ".concat(String.valueOf(activity.authState.getAccessTokenExpirationTime())));
      // Token-bearing values are logged only as null or "<redacted>", so the log shows whether a
      // token exists and never its text.
      Log.d("authtoken", " getAccessToken: ".concat(activity.authState.getAccessToken() == null ? "null" : "<redacted>"));
      Log.d("authtoken", " isAuthorized: " + String.valueOf(activity.authState.isAuthorized()));
      Log.d("authtoken", " getLastTokenResponse: ".concat(activity.authState.getLastTokenResponse() == null ? "null" : "<redacted>"));
      Log.d("authtoken", " getRefreshToken: ".concat(activity.authState.getRefreshToken() == null ? "null" : "<redacted>"));
      Log.d("authtoken",
            " getLastAuthorizationResponse: ".concat(activity.authState.getLastAuthorizationResponse() == null ? "null" : "<redacted>"));
   }
}
