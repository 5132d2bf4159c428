package unnamed;

import android.content.Context;

/**
 * The app's alert dialog under the name the connection screens and slot lists use; see {@link ButtonDialog}.
 */
public class k6 extends jg {
    protected k6(Context context) {
        super(context);
    }

    protected k6(Context context, int themeResId) {
        super(context, themeResId);
    }
}
