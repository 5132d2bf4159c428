/*
 * Every code and button just dismisses; onClick does not read code.
 */
package unnamed;

import android.content.DialogInterface;

/** Closing button (OK or Cancel) of a dialog; the code tells which dialog it belongs to. */
public final class DialogButtonListener2 implements DialogInterface.OnClickListener {
    public final byte code;

    public DialogButtonListener2(byte code) {
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so OK and Cancel act the same.
        dialog.dismiss();
    }
}
