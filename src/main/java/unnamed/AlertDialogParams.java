/*
 * Adds nothing to DialogParams beyond a constructor that passes the context up.
 */
package unnamed;

import android.content.Context;

/** {@link AlertParams} under the name the admin notices use; see {@link DialogParams}. */
public class AlertDialogParams extends DialogParams {
    public AlertDialogParams(Context context) {
        super(context);
    }
}
