// Stand-in for androidx.fragment.app.n (AndroidX Fragment's Fragment under its obfuscated name),
// which no registry serves.
package androidx.fragment.app;

/** Fragment whose manager is the obfuscated v. */
public class n extends Fragment {
    @Override
    public v getParentFragmentManager() { return (v) super.getParentFragmentManager(); }
}
