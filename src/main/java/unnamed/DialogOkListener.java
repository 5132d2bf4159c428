/*
 * Only dismisses the message: onClick reads none of activity, isGBP or code, nor which button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import mibeto.MeetingRoomSchedule.Help;

/**
 * OK of a message on the help screen (e.g. the result of a licence or purchase check): closes
 * it. isGBP tells whether the message concerned a purchase in pounds; it changes nothing here.
 */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final Help activity;
    public final boolean isGBP;
    public final byte code;

    public DialogOkListener(Help activity, boolean isGBP, byte code) {
        this.activity = activity;
        this.isGBP = isGBP;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
