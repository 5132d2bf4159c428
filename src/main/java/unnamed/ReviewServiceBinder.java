/*
 * Holds the raw IBinder as given and adds no calls of its own.
 */
package unnamed;

import android.os.IBinder;

/**
 * The in-app review service of the Play Store, over its binder.
 */
public final class ReviewServiceBinder {
    public final IBinder remote;

    public ReviewServiceBinder(IBinder remote) {
        this.remote = remote;
    }
}
