/*
 * Subclass of the package's AlertDialog that adds no state: both constructors pass their arguments
 * straight to the superclass, and f only forwards to getButton under a shorter name.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;

/**
 * The app's alert dialog under the name the connection screens and slot lists use; see {@link ButtonDialog}.
 */
public class ConnectionAlertDialog extends AlertDialog {
    public ConnectionAlertDialog(Context context) {
        super(context);
    }

    public ConnectionAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The dialog's button for which (BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL). */
    public Button f(int which) {
        return getButton(which);
    }
}
