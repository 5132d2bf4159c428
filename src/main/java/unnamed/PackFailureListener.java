/*
 * Failure callback for a Play Services task; its only action is to log the exception through
 * PackStorage's shared logger.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs that the installed pack versions could not be submitted.
 */
public final class PackFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        PackStorage.logger.log("Could not sync active asset packs. %s", e);
    }
}
