/*
 * ButtonDialog subclass that forwards both constructors, with or without a theme resource id; they
 * are protected, so only subclasses and package code create it.
 */
package unnamed;

import android.content.Context;

/**
 * The app's alert dialog under the name the slot chooser keeps it by; see {@link ButtonDialog}.
 */
public class SlotChooserDialog extends ButtonDialog {
    protected SlotChooserDialog(Context context) {
        super(context);
    }

    protected SlotChooserDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
