/*
 * Closes the dialog it is attached to whenever one of its buttons is pressed; the stored code only
 * labels which dialog made it and never changes what a click does.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * OK, Cancel or Dismiss button of an information or question dialog that needs nothing more than
 * closing it. The code only tells which dialog it belongs to.
 */
public final class AdminSettingsDialogAction implements DialogInterface.OnClickListener {
    public final byte code;

    public AdminSettingsDialogAction(byte code) {
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
