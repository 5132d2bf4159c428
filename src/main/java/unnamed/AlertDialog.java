/*
 * Adds to the inherited dialog a visibility switch that maps view visibility constants onto show
 * and hide, so a hidden dialog keeps its content and can be shown again.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The app's alert dialog: a platform AlertDialog (through the names above it, see ButtonDialog)
 * that an {@link AlertDialogBuilder} fills with a title, message, custom view and buttons.
 */
public class AlertDialog extends LoadingDialog {

    public AlertDialog(Context context) {
        super(context);
    }

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** VISIBLE shows the dialog; GONE or INVISIBLE hides it without dismissing it. */
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) show();
        else hide();
    }
}
