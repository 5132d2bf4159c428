/*
 * Success callback for a Play Services task. It ignores the result and logs the root folder of the
 * PackStorage it was built with.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Logs that the installed pack versions were submitted.
 */
public final class PackSuccessListener implements OnSuccessListener {
    public final PackStorage packStorage;

    public PackSuccessListener(PackStorage packStorage) {
        this.packStorage = packStorage;
    }

    @Override
    public void onSuccess(Object result) {
        PackStorage.logger.log("Installed pack versions submitted from %s", packStorage.getRootDir());
    }
}
