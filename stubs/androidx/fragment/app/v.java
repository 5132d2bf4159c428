// Stand-in for androidx.fragment.app.v (AndroidX Fragment's FragmentActivity under its obfuscated
// name, as the library internals copied into the project use it), which no registry serves. The
// copies also treat it as the owner of the fragment lifecycle callbacks.
package androidx.fragment.app;

import android.content.Context;
import androidx.activity.ComponentActivity;

/** An activity with the obfuscated members: m (lifecycle-callback dispatcher), w (parent fragment), u (host). */
public class v extends ComponentActivity {
    /** The fragment lifecycle callbacks (the project's ViewHelper of kind 25). */
    public final unnamed.ViewHelper m = new unnamed.ViewHelper(this);
    /** The parent fragment; null for an activity. */
    public n w;
    /** The host: b is its context (this activity). */
    public final Host u = new Host(this);

    /** FragmentManager.isLoggingEnabled under its obfuscated name. */
    public static boolean H(int level) { return FragmentManager.isLoggingEnabled(level); }

    /** Runs pending fragment actions (none are queued here); true when something ran. */
    public boolean y(boolean allowStateLoss) { return false; }

    /** The host of the fragments: its context. */
    public static final class Host {
        public final Context b;

        Host(Context b) { this.b = b; }
    }
}
