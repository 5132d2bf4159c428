/*
 * A dialog subclass that adds no behaviour: both constructors pass the context, and optionally a
 * theme resource, straight to PopupDialog.
 */
package unnamed;

import android.content.Context;

/**
 * The alert dialog the builder makes: the lowest of the app's dialog names, so it is each of them; see {@link ButtonDialog}.
 */
public class DismissibleDialog extends PopupDialog {
    public DismissibleDialog(Context context) {
        super(context);
    }

    public DismissibleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
