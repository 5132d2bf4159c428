package unnamed;

import android.content.Context;

/**
 * The app's alert dialog under the name the slot chooser keeps it by; see {@link ButtonDialog}.
 */
public class jg extends ButtonDialog {
    protected jg(Context context) {
        super(context);
    }

    protected jg(Context context, int themeResId) {
        super(context, themeResId);
    }
}
