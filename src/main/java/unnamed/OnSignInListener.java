/*
 * Turns a Firebase sign-in result into one of two status strings for a SignInCallback, by checking
 * whether the signed-in user's email is verified.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import mibeto.MeetingRoomSchedule.fireBase;

/**
 * End of fireBase.signIn: the callback gets "emailVerified" when the account signed in and its
 * address is verified, else "emailVerificationFailed" (a failed sign-in counts as unverified).
 */
public final class OnSignInListener implements OnCompleteListener<AuthResult> {
    public final fireBase firebase;
    public final SignInCallback callback;
    public final byte kind;

    public OnSignInListener(fireBase firebase, SignInCallback callback, byte kind) {
        this.firebase = firebase;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        // getResult is read only when the task succeeded. A failed task gives a null user, and so
        // does a successful one that has no user; both lead to the unverified string.
        FirebaseUser user = task.isSuccessful() ? task.getResult().getUser() : null;
        callback.onResult(user != null && user.isEmailVerified() ? "emailVerified" : "emailVerificationFailed");
    }
}
