/*
 * Passes a fragment and a message naming it to the superclass; a null fragment fails at once with
 * NullPointerException from requireNonNull.
 */
package unnamed;

import java.util.Objects;

public final class RetainInstanceException extends BaseFragmentDialog {

    public RetainInstanceException(androidx.fragment.app.Fragment fragment) {

        super(Objects.requireNonNull(fragment), "Attempting to set retain instance for fragment " + fragment);
    }

}
