/*
 * Exposes the Context of an account-connection step so that a failure in that step can show its
 * toast there.
 */
package unnamed;

import android.content.Context;

/** A step of the Google account connection whose failure is shown as a toast in its context. */
public interface AccountFlow {
    Context getContext();
}
