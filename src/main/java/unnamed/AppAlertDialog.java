/*
 * Adds nothing to ConnectionAlertDialog; both constructors pass the context and the optional theme
 * straight through.
 */
package unnamed;

import android.content.Context;

/**
 * The app's alert dialog under the name most screens use; see {@link ButtonDialog}.
 */
public class AppAlertDialog extends ConnectionAlertDialog {
    public AppAlertDialog(Context context) {
        super(context);
    }

    public AppAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
