/*
 * Connects a Runnable back action to the platform's back-invoked dispatcher. The first call to d
 * registers it at default priority, and later calls do nothing.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * An activity's back-press dispatcher: once given the window's back-invoked dispatcher (API 33
 * on), system back gestures run its back action.
 */
public class OnBackPressedDispatcher {
    public final Runnable onBack;
    private OnBackInvokedCallback callback;

    public OnBackPressedDispatcher(Runnable onBack) {
        this.onBack = onBack;
    }

    /** Registers the back action with the window's dispatcher, once. */
    public void d(OnBackInvokedDispatcher invoker) {
        // callback also serves as the registered flag: once it is set, later calls register
        // nothing, even when a different dispatcher is passed.
        if (callback == null) {
            callback = onBack::run;
            invoker.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
        }
    }
}
