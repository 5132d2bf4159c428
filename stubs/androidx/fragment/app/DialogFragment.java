// Stand-in for androidx.fragment.app.DialogFragment (AndroidX Fragment), which no registry serves.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/** A fragment shown as a dialog: show() creates the dialog in the manager's activity, dismiss() closes it. */
public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public Dialog mDialog;
    public DialogInterface.OnDismissListener mOnDismissListener = this;

    /** The dialog to show; subclasses build their own. */
    public Dialog onCreateDialog(Bundle savedInstanceState) { return new Dialog(getActivity()); }

    public void show(FragmentManager manager, String tag) {
        manager.add(this, tag);
        // The dialog is built and shown at once, whereas the library does this later, as the
        // fragment's lifecycle runs.
        mDialog = onCreateDialog(null);
        mDialog.setOnCancelListener(this);
        mDialog.setOnDismissListener(mOnDismissListener);
        mDialog.show();
    }

    public Dialog getDialog() { return mDialog; }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        else onDismiss(mDialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) { }

    /** Called when the dialog closes: the fragment leaves its manager. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (manager != null) manager.remove(this);
    }
}
