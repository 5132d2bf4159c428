/*
 * Logs each failed transfer with a label chosen by kind; nothing else is done.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure of an image transfer (0 company logo, 1 background, 2 top header upload, 3 logo
 * download at start-up): only logged, the screen goes on without the image.
 */
public final class UploadFailureListener implements OnFailureListener {
    private static final String[] WHAT = {"company logo upload", "background upload", "top header upload", "logo download"};

    public final Object owner;
    public final byte kind;

    public UploadFailureListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        // kind indexes WHAT directly, so it must be 0 to 3. For example, kind 1 logs "background
        // upload failed: " followed by the exception.
        Log.d("StorageReference", WHAT[kind] + " failed: " + e);
    }
}
