/*
 * Error for a fragment reused under an earlier ID; the message names the fragment and that ID,
 * which stays readable through getPreviousFragmentId.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentReuseException extends DialogFragmentBase {
    private final String previousFragmentId;

    public FragmentReuseException(Fragment fragment, String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
        this.previousFragmentId = previousFragmentId;
    }

    public final String getPreviousFragmentId() {
        return previousFragmentId;
    }
}
