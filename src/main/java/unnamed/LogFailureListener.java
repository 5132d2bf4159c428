/*
 * Logs a failed cloud write of calendar settings as a warning, naming which write failed.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Failed write of the calendar settings to the cloud (0 calendar type, 1 calendar details): logged. */
public final class LogFailureListener implements OnFailureListener {
    public final byte kind;

    public LogFailureListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        // Kind 0 names the calendar type; every other kind is reported as calendar settings.
        Log.w("mrsCloudAuth", (kind == 0 ? "calendar type" : "calendar settings") + " not written: " + e);
    }
}
