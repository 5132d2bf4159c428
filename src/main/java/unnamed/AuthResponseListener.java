/*
 * All context comes from the constructor. onResponse parses the reply and drives the login screen,
 * and any failure is only logged.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

import mibeto.MeetingRoomSchedule.LogIn1;

/**
 * Answer of the login screen's sign-in or sign-up request: a new account gets a verification
 * mail; then the user record is fetched with the returned user id and token (when the request
 * came from the login flow).
 */
public final class AuthResponseListener implements LogSink {
    public final LogIn1 activity;
    public final boolean isSigningUp;
    public final boolean signIn;
    public final boolean isComingFromLogin1;
    public final String email;

    public AuthResponseListener(LogIn1 activity, boolean isSigningUp, boolean signIn, boolean isComingFromLogin1, String email) {
        this.activity = activity;
        this.isSigningUp = isSigningUp;
        this.signIn = signIn;
        this.isComingFromLogin1 = isComingFromLogin1;
        this.email = email;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONObject answer = new JSONObject(String.valueOf(response));
            String idToken = answer.optString("idToken");
            // The mail request is queued before the user fetch starts, and it uses the same
            // idToken as the fetch.
            if (isSigningUp) AuthRequestParams.sendVerificationMail(activity, idToken);
            // isComingFromLogin1 is passed through to fetchUserData unchanged.
            activity.fetchUserData(answer.optString("localId"), idToken, isComingFromLogin1);
        } catch (Exception e) {
            // A reply that is not JSON, or a failure in either call, is logged with the email and
            // nothing else happens.
            Log.d("volleyLib", "sign-in answer for " + email + " not readable: " + e);
        }
    }
}
