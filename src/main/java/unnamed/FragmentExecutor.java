/*
 * Keeps an activity reference and, when executePending is called, forwards to a single call on
 * that activity's field.
 */
package unnamed;

public final class FragmentExecutor {

    public final androidx.fragment.app.r fragmentActivity;

    public FragmentExecutor(final androidx.fragment.app.r fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    public final void executePending() {
        fragmentActivity.d.N();
    }

}
