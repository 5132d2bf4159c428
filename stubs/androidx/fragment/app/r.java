// Stand-in for androidx.fragment.app.r (AndroidX Fragment's FragmentActivity under its obfuscated
// name), which no registry serves.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

/** An activity with a fragment manager (d). */
public class r extends ComponentActivity {
    public final v d = new v(this);
}
