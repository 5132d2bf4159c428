/*
 * Runnable whose action is chosen in run by the kind byte, which casts owner and value to the
 * types that kind needs. Kinds 2 and 3 act on a LifecycleCallbacks and the Application; every
 * other kind shows a short toast.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * A step posted to the UI thread, by kind:
 * 8 - test-build notice of the Google account just chosen (owner: the screen, value: the
 * account name);
 * 2 - while an activity is recreated: gives the lifecycle callbacks the token of the activity
 * being relaunched;
 * 3 - after the recreation: unregisters those callbacks from the application.
 */
public final class UiErrorRunnable implements Runnable {
    public final Object owner;
    public final Object value;
    public final byte kind;

    public UiErrorRunnable(Object owner, Object value, byte kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    /**
     * The extra boolean is ignored, so this form behaves exactly like the three-argument one.
     */
    public UiErrorRunnable(Object owner, Object value, byte kind, boolean unused) {
        this(owner, value, kind);
    }

    @Override
    public void run() {
        switch (kind) {
            // Stores value as the token. owner must be the LifecycleCallbacks, or the cast throws
            // ClassCastException.
            case 2:
                ((LifecycleCallbacks) owner).currentlyRecreatingToken = value;
                return;
            case 3:
                ((Application) owner).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) value);
                return;
            // Every kind other than 2 or 3 lands here, so owner must be a Context. For example,
            // value "room1" shows "Account: room1".
            default:
                Toast.makeText((Context) owner, "Account: " + value, Toast.LENGTH_SHORT).show();
        }
    }
}
