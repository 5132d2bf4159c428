/*
 * Logs the upload session URI of a successful Firebase Storage upload under the StorageReference
 * tag; string concatenation turns a null URI into "null" rather than failing.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

public final class UploadLogListener implements OnSuccessListener<UploadTask.TaskSnapshot> {

    @Override
    public final void onSuccess(final UploadTask.TaskSnapshot taskSnapshot) {
        Log.d("StorageReference", "" + taskSnapshot.getUploadSessionUri());
    }

}
