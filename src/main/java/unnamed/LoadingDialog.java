/*
 * Adds no behaviour; both constructors pass the context, and optionally the theme resource, on to
 * the slot chooser dialog.
 */
package unnamed;

import android.content.Context;

/**
 * The app's alert dialog under the name the room screen keeps its open dialogs by; see {@link ButtonDialog}.
 */
public class LoadingDialog extends SlotChooserDialog {
    protected LoadingDialog(Context context) {
        super(context);
    }

    protected LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
