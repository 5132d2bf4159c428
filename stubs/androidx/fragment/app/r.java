// Stand-in for androidx.fragment.app.r (a second obfuscated name of AndroidX Fragment's
// FragmentActivity), which no registry serves.
package androidx.fragment.app;

/** An activity whose fragment manager is d. */
public class r extends v {
    public final FragmentManager d = new FragmentManager(this);
}
