package unnamed;

import android.content.Context;

/**
 * The app's alert dialog under the name the button helpers use (AppHelpers.findViewSafe/createButton).
 * The dialog names of the app (ButtonDialog, jg, k6, AppAlertDialog, PopupDialog, LoadingDialog,
 * DismissibleDialog) form one line of types above {@link AlertDialog}, which extends the lowest of
 * them: every dialog the app builds is an AlertDialog, so it can be passed or cast to each name.
 */
public class ButtonDialog extends android.app.AlertDialog {
    protected ButtonDialog(Context context) {
        super(context);
    }

    protected ButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
