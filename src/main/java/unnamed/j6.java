/*
 * Fluent short names over the builder: n and m set the positive and negative buttons and return
 * this for chaining, and g makes the dialog through create.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * {@link AlertDialogBuilder} under the short names the connection screens and slot lists use:
 * c the parameters, n/m the positive and negative buttons, g() to make the dialog.
 */
public class j6 extends AlertDialogBuilder {
    public j6(Context context) {
        super(context);
    }

    /**
     * themeResId is handed unchanged to the base builder's constructor.
     */
    public j6(Context context, int themeResId) {
        super(context, themeResId);
    }

    public j6 n(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public j6 m(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    /** Makes the dialog; it is not shown yet. */
    public ConnectionAlertDialog g() {
        return create();
    }
}
