/*
 * Dialog button handler bound to a PriceInfo screen: every click dismisses the dialog, and the
 * activity finishes too only when finishActivity was set at construction.
 */
package unnamed;

import android.content.DialogInterface;

import mibeto.MeetingRoomSchedule.PriceInfo;

/** OK of a price screen message: closes it, and the screen too when asked to. */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final PriceInfo activity;
    public final boolean finishActivity;
    public final byte code;

    public ConfirmDialogListener(PriceInfo activity, boolean finishActivity, byte code) {
        this.activity = activity;
        this.finishActivity = finishActivity;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // finish runs after dismiss, so the dialog is closed before the activity goes.
        if (finishActivity) activity.finish();
    }
}
