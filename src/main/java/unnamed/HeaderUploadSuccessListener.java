/*
 * Keeps no state and only writes a debug log entry when the upload task succeeds; failures never
 * reach this listener.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

/** Upload of the room screen's top-header picture to the flight-board storage has finished. */
public class HeaderUploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    @Override
    public void onSuccess(UploadTask.TaskSnapshot snapshot) {
        Log.d("StorageReference", "top header image uploaded");
    }
}
