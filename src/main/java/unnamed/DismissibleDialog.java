package unnamed;

import android.content.Context;

/**
 * The app's alert dialog under the name the count-down timers dismiss it by; see {@link ButtonDialog}.
 */
public class DismissibleDialog extends LoadingDialog {
    protected DismissibleDialog(Context context) {
        super(context);
    }

    protected DismissibleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
