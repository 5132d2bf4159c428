/*
 * Upload completion handler that only logs; it ignores the snapshot and changes no state.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

/** Upload of the room screen's background picture to the flight-board storage has finished. */
public class BackgroundUploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    @Override
    public void onSuccess(UploadTask.TaskSnapshot snapshot) {
        // Logging is the only effect.
        Log.d("StorageReference", "background image uploaded");
    }
}
