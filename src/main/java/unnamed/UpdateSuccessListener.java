/*
 * One object serves as both the success and the failure listener of a Play services task. Success
 * only logs; failure logs and then posts an ActionRunnable2 to the owner's UI thread.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Outcome of an update the room screen (owner, the MainActivity) sent to the database: success is
 * logged, a failure asks the user to try again ({@link ActionRunnable2} code 26).
 */
public class UpdateSuccessListener implements OnSuccessListener<Object>, OnFailureListener {
    public final Object owner;

    public UpdateSuccessListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        Log.d("firebasevaluesadmin", "update saved");
    }

    @Override
    public void onFailure(Exception e) {
        // owner must be an Activity for the post that follows, or the cast throws
        // ClassCastException.
        Log.d("firebasevaluesadmin", "update failed: " + e);
        ((Activity) owner).runOnUiThread(new ActionRunnable2(this, (byte) 26));
    }
}
