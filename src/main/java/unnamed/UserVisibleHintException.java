package unnamed;

import androidx.fragment.app.Fragment;

public final class UserVisibleHintException extends DialogFragmentBase {

    private final boolean isVisibleToUser;

    /** Constructs an exception with a specific fragment and visibility. */
    public UserVisibleHintException(Fragment fragment, boolean isVisibleToUser) {
        super(fragment, "Attempting to set user visible hint to " + isVisibleToUser + " for fragment "
                + fragment);
        // Stored separately from the message, which includes the value and the fragment's
        // toString.
        this.isVisibleToUser = isVisibleToUser;
    }

    /** Returns whether the fragment was set to be visible to the user. */
    public final boolean isVisibleToUser() {
        return isVisibleToUser;
    }
}
