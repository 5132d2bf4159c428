package unnamed;

import android.content.Context;

/**
 * The app's alert dialog under the name most screens use; see {@link ButtonDialog}.
 */
public class AppAlertDialog extends k6 {
    protected AppAlertDialog(Context context) {
        super(context);
    }

    protected AppAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
