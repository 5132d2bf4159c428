/*
 * Chooses between cancel and dismiss by kind.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closing button of a dialog: kind 26 cancels the room search progress dialog (the search's
 * cancel handling runs); any other kind (4: the OK of a notice) dismisses the dialog.
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public DialogCancelListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 26) {
            // cancel also fires the dialog's cancel listener before dismissing; dismiss alone
            // would skip it.
            dialog.cancel();
        } else {
            dialog.dismiss();
        }
    }
}
