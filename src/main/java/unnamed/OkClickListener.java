/*
 * Handles the OK button of a dialog by closing the dialog and then starting the admin settings
 * activity from the Exchange screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.Conn_frag_exchange;

/** OK of the "register the app first" notice on the Exchange screen: opens the admin settings. */
public final class OkClickListener implements DialogInterface.OnClickListener {
    public final Conn_frag_exchange activity;
    public final byte kind;

    public OkClickListener(Conn_frag_exchange activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before navigating, so it is already gone when the user comes
        // back to this screen.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, Admin_Settings.class));
    }
}
