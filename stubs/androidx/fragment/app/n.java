// Stand-in for androidx.fragment.app.n (AndroidX Fragment's Fragment under its obfuscated name),
// which no registry serves.
package androidx.fragment.app;

/** The Fragment under the name the library copies use; its manager carries the activity's lifecycle-callback dispatcher. */
public class n extends Fragment {
    /** The manager of the activity the fragment is in, with that activity's dispatcher (m). */
    @Override
    public Manager getParentFragmentManager() {
        FragmentManager fm = super.getParentFragmentManager();
        return fm instanceof Manager ? (Manager) fm : new Manager(fm.activity);
    }

    /** A fragment manager whose m is the fragment lifecycle-callback dispatcher of its activity (a v). */
    public static class Manager extends FragmentManager {
        public final unnamed.ViewHelper m;

        public Manager(android.app.Activity activity) {
            super(activity);
            this.m = activity instanceof v ? ((v) activity).m : null;
        }
    }
}
