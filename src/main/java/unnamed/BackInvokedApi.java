/*
 * Static wrappers over the API 33 back-invoked dispatcher types; callers must check the platform
 * version before using them.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Platform back-invoked calls (API 33 on).
 */
public final class BackInvokedApi {
    private BackInvokedApi() {
    }

    /** Registers the callback above the app's own default handling. */
    public static void register(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static OnBackInvokedCallback getCallback(Object callback) {
        // Unchecked cast. The argument must already be an OnBackInvokedCallback, such as a
        // BackCallbackAdapter, or a ClassCastException is thrown.
        return (OnBackInvokedCallback) callback;
    }
}
