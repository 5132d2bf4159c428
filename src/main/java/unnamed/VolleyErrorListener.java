/*
 * Retries an authentication request after a failure. It logs the error with the try count, then
 * calls back into the screen that started the request with tries raised by one. kind 0 casts
 * activity to Admin_Settings, and any other kind casts it to LogIn1, so activity must match kind
 * or the cast throws a ClassCastException.
 */
package unnamed;

import android.util.Log;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.LogIn1;

/**
 * A failed sign-up / sign-in request (0 admin settings, 1 login screen) is tried again with the
 * try counter raised; the screens give up after their third try. The admin settings then sign the
 * administrator up (as their Play-services path creates the user when the sign-in fails); the login
 * screen signs the app's account in again.
 */
public final class VolleyErrorListener implements ResultCallback3 {
    public final Object activity;
    public final int tries;
    public final boolean signUp;
    public final String email;
    public final String password;
    public final byte kind;

    public VolleyErrorListener(Object activity, int tries, boolean signUp, String email, String password, byte kind) {
        this.activity = activity;
        this.tries = tries;
        this.signUp = signUp;
        this.email = email;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public void onResult(ThrowableError error) {
        // The try number in the log lets each retry be told apart under the volleyLib tag.
        Log.d("volleyLib", "auth request failed (try " + tries + "): " + error);
        if (kind == 0) {
            ((Admin_Settings) activity).callFirebaseAuthApi(email, password, true, tries + 1, false);
        } else {
            ((LogIn1) activity).authenticate(email, password, signUp, tries + 1, !signUp, true);
        }
    }
}
