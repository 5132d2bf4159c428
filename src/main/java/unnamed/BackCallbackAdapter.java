/*
 * Adapts an app-side back action to the platform back-invoked callback, so that it can be
 * registered with a window dispatcher; the kind byte decides how target is treated.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * A platform back callback (API 33 on) that runs an action: kind 0 hands the back press to a
 * BackCallback, kind 2 runs a Runnable.
 */
public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final Object target;
    public final byte kind;

    public BackCallbackAdapter(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBackInvoked() {
        // Every kind other than 0, not only 2, takes the Runnable branch. Target must match its
        // kind, or the cast throws when back is invoked.
        if (kind == 0) {
            ((BackCallback) target).onBackPressed();
        } else {
            ((Runnable) target).run();
        }
    }
}
