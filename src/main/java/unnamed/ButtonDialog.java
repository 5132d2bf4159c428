/*
 * Adds nothing to the platform AlertDialog except protected constructors, so it can be made only
 * through subclasses or from this package. The themed form passes themeResId on to the platform
 * dialog, which takes its look from it.
 */
package unnamed;

import android.content.Context;

/**
 * The app's alert dialog under the name its button helpers take (AppHelpers.findViewSafe/createButton).
 * <p>The app uses several names for its alert dialog and passes a dialog of one name where another
 * is expected, so the names form one line of classes: ButtonDialog, SlotChooserDialog and LoadingDialog above
 * {@link AlertDialog}; ConnectionAlertDialog, AppAlertDialog, PopupDialog and DismissibleDialog below it. The builder
 * makes DismissibleDialogs, the lowest of them, so every dialog it makes is each of these types.
 */
public class ButtonDialog extends android.app.AlertDialog {
    protected ButtonDialog(Context context) {
        super(context);
    }

    protected ButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
