/*
 * Android calls these two methods when the binding changes. Each writes straight into the owner's
 * reviewService and isBound, so the owner's fields follow the latest callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection of an InAppReviewConnection to the review service: keeps the service while it is
 * bound.
 */
public final class ReviewServiceConnection implements ServiceConnection {
    public final InAppReviewConnection owner;

    public ReviewServiceConnection(InAppReviewConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        owner.reviewService = new ReviewServiceBinder(service);
        owner.isBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Both fields are cleared together, so this class never leaves isBound true without a
        // service.
        owner.reviewService = null;
        owner.isBound = false;
    }
}
