/*
 * Wraps the platform back-invoked dispatcher so callers can pass it around as a plain Object.
 * getDispatcher reads an activity's dispatcher. registerCallback wraps a BackCallback in a
 * BackCallbackAdapter, registers that adapter and returns it. unregisterCallback casts the
 * dispatcher back and removes the callback that BackInvokedApi.getCallback resolves from the given
 * object.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {

    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(final Object dispatcher, BackCallback callback) {
        // A null callback fails here, before any adapter is built or registered.
        Objects.requireNonNull(callback);
        final BackCallbackAdapter invokedCallback = new BackCallbackAdapter(callback, (byte) 0);
        // The dispatcher argument must really be an OnBackInvokedDispatcher, or the cast throws
        // ClassCastException.
        BackInvokedApi.register(((OnBackInvokedDispatcher) dispatcher), invokedCallback);
        // The adapter is returned because it is the object the dispatcher actually holds.
        return invokedCallback;
    }

    public static void unregisterCallback(final Object dispatcher, final Object callback) {
        final OnBackInvokedCallback invokedCallback = BackInvokedApi.getCallback(callback);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(invokedCallback);
    }
}
