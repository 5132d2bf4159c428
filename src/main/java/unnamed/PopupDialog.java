/*
 * Thin subclass of AppAlertDialog; both constructors pass their arguments straight to the
 * superclass and add nothing.
 */
package unnamed;

import android.content.Context;

/**
 * The app's alert dialog under the name the registration and settings pop-ups use; see {@link ButtonDialog}.
 */
public class PopupDialog extends AppAlertDialog {
    public PopupDialog(Context context) {
        super(context);
    }

    public PopupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
