package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.fireBase;

/**
 * End of creating the admin's account: on success the account's verification mail is sent and
 * the registration goes on ("verificationEmailSend", or "verificationEmailFailed" when the mail
 * could not be sent), otherwise it ends with "signUpFailed".
 */
public final class CreateUserCompleteListener implements OnCompleteListener {
    public final fireBase firebase;
    public final String displayName;
    public final VerificationResultHandler handler;
    public final String email;
    public final String password;
    public final Admin_Settings activity;

    public CreateUserCompleteListener(fireBase firebase, String displayName, VerificationResultHandler handler,
                                      String email, String password, Admin_Settings activity) {
        this.firebase = firebase;
        this.displayName = displayName;
        this.handler = handler;
        this.email = email;
        this.password = password;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("registration", "account created for " + displayName);
            // The new account is the signed-in one: it is asked to mail its verification link,
            // and the handler is told whether that went out.
            firebase.auth.getCurrentUser().sendEmailVerification().addOnCompleteListener(activity, new OnCompleteListener() {
                @Override
                public void onComplete(Task sent) {
                    handler.onStatus(sent.isSuccessful() ? "verificationEmailSend" : "verificationEmailFailed");
                }
            });
        } else {
            Log.d("registration", "account not created: " + task.getException());
            handler.onStatus("signUpFailed");
        }
    }
}
