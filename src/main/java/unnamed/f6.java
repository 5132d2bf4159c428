/*
 * apply copies the short-named fields into the inherited parameters before the base apply runs. A
 * field left null keeps whatever the inherited parameter already holds.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The alert parameters the builder makes, lowest of the parameter names (see {@link DialogParams}).
 * The connection screens set them under short names: d the title, f the message, k whether the
 * dialog can be cancelled and p the custom view; {@link #apply} uses these where they are set.
 */
public class f6 extends AlertDialogParams {
    public CharSequence d;
    public CharSequence f;
    public boolean k = true;
    public View p;

    public f6(Context context) {
        super(context);
    }

    @Override
    public void apply(AlertDialog dialog) {
        if (d != null) {
            title = d;
        }
        if (f != null) {
            message = f;
        }
        if (p != null) {
            view = p;
        }
        // Both flags must allow cancelling: setting k to false makes the dialog non-cancellable,
        // while k true keeps the inherited setting.
        cancelable = cancelable && k;
        super.apply(dialog);
    }
}
