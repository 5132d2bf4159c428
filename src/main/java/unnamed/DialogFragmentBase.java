/*
 * Unchecked exception that carries the offending fragment with its message.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A fragment strict-mode violation: something a fragment did that the policy forbids.
 */
public class DialogFragmentBase extends RuntimeException {
    public final Fragment fragment;

    public DialogFragmentBase(Fragment fragment, String message) {
        super(message);
        // Kept so handlers can report which fragment broke the policy.
        this.fragment = fragment;
    }
}
