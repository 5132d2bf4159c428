// Stand-in for androidx.fragment.app.v (AndroidX Fragment's FragmentManager under its obfuscated
// name, as the library internals copied into the project use it), which no registry serves.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

/** FragmentManager with the obfuscated members: m (lifecycle-callback dispatcher), w (parent), u (host). */
public class v extends FragmentManager {
    /** The fragment lifecycle callbacks (the project's ViewHelper of kind 25). */
    public final unnamed.ViewHelper m = new unnamed.ViewHelper(this);
    /** The parent fragment; null for an activity's own manager. */
    public n w;
    /** The host: b is its context. */
    public final Host u;

    public v(Activity activity) {
        super(activity);
        u = new Host(activity);
    }

    /** isLoggingEnabled under its obfuscated name. */
    public static boolean H(int level) { return isLoggingEnabled(level); }

    /** Runs pending actions (none are queued here); true when something ran. */
    public boolean y(boolean allowStateLoss) { return executePendingTransactions(); }

    /** The controller's execPendingActions under its obfuscated name. */
    public boolean N() { return executePendingTransactions(); }

    /** The host of a manager: its context. */
    public static final class Host {
        public final Context b;

        Host(Context b) { this.b = b; }
    }
}
