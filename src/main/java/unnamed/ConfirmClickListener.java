/*
 * One click handler serves both warning buttons, told apart by kind. Every click dismisses the
 * settings screen's alertDialog, and only kind 1 then opens the permission dialog.
 */
package unnamed;

import android.view.View;

import mibeto.MeetingRoomSchedule.Admin_Settings;

/**
 * The buttons of the kiosk warning shown before an app password is set. Kind 0 (cancel) closes
 * the warning; kind 1 (OK) closes it and goes on to the permission dialog, whose OK saves the
 * password and turns kiosk mode on.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final AdminSettingsActionListener owner;
    public final byte kind;

    public ConfirmClickListener(AdminSettingsActionListener owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Admin_Settings settings = owner.settings;
        settings.alertDialog.dismiss();
        // Any kind other than 1, not only 0, just closes the dialog.
        if (kind == 1) {
            settings.showPermissionDialog();
        }
    }
}
