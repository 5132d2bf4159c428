/*
 * Holds dialog settings as plain public fields and copies them onto a dialog in one pass. Where a
 * setting has two or three names, the first non-null one wins, in declaration order. A button is
 * added only when its text is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The settings an {@link AlertDialogBuilder} collects before it builds an {@link AlertDialog}:
 * title, message, custom view, buttons and whether the dialog can be cancelled. Callers use
 * several names for the same setting (title/mTitle, message/mMessage, view/customView/mView,
 * cancelable/mCancelable); {@link #apply} reads each pair, so any of them works.
 */
public class AlertParams {
    public final Context context;
    public CharSequence title, mTitle;
    public CharSequence message, mMessage;
    public View view, customView, mView;
    /** Both flags start true; the dialog is cancelable only while both still are. */
    public boolean cancelable = true, mCancelable = true;
    public CharSequence positiveText, negativeText, neutralText;
    public DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener onDismissListener;

    public AlertParams(Context context) {
        this.context = context;
    }

    /**
     * Returns a unless it is null. Nested, it chooses among three: with view null and customView
     * set, customView is picked even if mView is also set.
     */
    private static <T> T first(T a, T b) {
        return a != null ? a : b;
    }

    /** Copies these settings onto the dialog before it is shown for the first time. */
    public void apply(AlertDialog dialog) {
        CharSequence t = first(title, mTitle);
        if (t != null) dialog.setTitle(t);
        CharSequence m = first(message, mMessage);
        if (m != null) dialog.setMessage(m);
        View v = first(view, first(customView, mView));
        if (v != null) dialog.setView(v);
        // A button with text but a null listener is still added.
        if (positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        if (negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        if (neutralText != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText, neutralListener);
        // Setting either flag false makes the dialog non-cancelable. The same value also governs
        // touch outside, so a non-cancelable dialog cannot be closed by tapping beside it either.
        boolean c = cancelable && mCancelable;
        dialog.setCancelable(c);
        dialog.setCanceledOnTouchOutside(c);
        if (onCancelListener != null) dialog.setOnCancelListener(onCancelListener);
        if (onDismissListener != null) dialog.setOnDismissListener(onDismissListener);
    }
}
