/*
 * kind selects one of two registration steps: kind 0 reads the sign-up or sign-in answer, and kind
 * 1 only logs the reply to the verification mail request. A kind 0 instance needs activity, its
 * flags and email set before the answer arrives. sendVerificationMail builds a fresh kind 1
 * instance for each request it queues.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import mibeto.roomdisplay.powerbutton.AppContext;

import mibeto.MeetingRoomSchedule.Admin_Settings;

/**
 * Answer handler of the admin registration's sign-up / sign-in request (kind 0), and of the
 * verification mail request it sends (kind 1). For a new account (signUp) or a repeated
 * verification (resendVerification) a verification mail is requested with the returned token;
 * a new account then shows the "registered" part of the admin settings.
 */
public final class AuthRequestParams implements LogSink, ResultCallback3 {
    public final int kind;
    public Admin_Settings activity;
    public boolean signUp;
    public String email;
    public boolean resendVerification;

    public AuthRequestParams(int kind) {
        this.kind = kind;
    }

    /** Asks the identity service to mail a verification link for the account of idToken. */
    public static void sendVerificationMail(Context context, String idToken) {
        try {
            // The API key is read from the app's shared preferences file on every call.
            String key = context.getSharedPreferences("MyPreferenceFile", 0).getString("firebaseAPIkey", "");
            JSONObject body = new JSONObject().put("requestType", "VERIFY_EMAIL").put("idToken", idToken);
            AuthRequestParams handler = new AuthRequestParams(1);
            // The same kind 1 handler fills both listener slots of the request.
            AppContext.getInstance().getRequestQueue().add(new JsonRequest(1,
                    "https://www.googleapis.com/identitytoolkit/v3/relyingparty/getOobConfirmationCode?key=" + key,
                    body, handler, handler, (byte) 0));
        } catch (Exception e) {
            // Any failure while building or queueing the request is logged and dropped, so callers
            // never see an exception.
            Log.d("volleyLib", "verification mail not requested: " + e);
        }
    }

    @Override
    public void onResponse(Object response) {
        if (kind == 1) {
            Log.d("volleyLib", "verification mail sent: " + response);
            return;
        }
        try {
            // The answer is parsed from its string form; a reply that is not JSON is logged and
            // otherwise ignored.
            JSONObject answer = new JSONObject(String.valueOf(response));
            // The mail request is queued before the screen changes, so it has already been sent
            // even if the layout update fails.
            if (signUp || resendVerification) sendVerificationMail(activity, answer.optString("idToken"));
            if (signUp) {
                activity.showRegisteredLayout();
            } else {
                Toast.makeText(activity, "Verification e-mail sent to " + email, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.d("volleyLib", "sign-up answer not readable: " + e);
        }
    }

    @Override
    public void onResult(ThrowableError error) {
        Log.d("volleyLib", "verification mail failed: " + error);
    }
}
