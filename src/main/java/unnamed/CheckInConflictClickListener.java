/*
 * Each click dismisses the dialog first. It then casts the host's target and stored editor,
 * updates the Admin_Settings widgets and queues string preferences, ending with one apply. Kind 0
 * takes the first case, and every other byte value takes the default branch.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

/**
 * Click handler for Admin_Settings dialogs, with kind choosing the action. host.target must be an
 * Admin_Settings and host.editorOrSettings a SharedPreferences.Editor, or the casts throw
 * ClassCastException.
 */
public final class CheckInConflictClickListener implements View.OnClickListener {

    public final SettingsSelectionListener host;
    public final AlertDialog dialog;
    public final byte kind;

    public CheckInConflictClickListener(SettingsSelectionListener settingsSelectionListener, AlertDialog alertDialog, byte b) {
        this.kind = b;
        this.host = settingsSelectionListener;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Turns check-in and auto-release off, stores both as the string "false", and
            // re-stores NoOfRegularEvents from the screen's current value.
            case 0:
                // Dismissed before any cast, so the dialog closes even if a cast below throws.
                this.dialog.dismiss();
                Admin_Settings admin_Settings = (Admin_Settings) host.target;
                Toast.makeText(admin_Settings.getApplicationContext(), "check-in/Auto-Release deactivated", Toast.LENGTH_LONG).show();
                SharedPreferences.Editor editor = (SharedPreferences.Editor) host.editorOrSettings;
                editor.putString("checkInState", "false");
                editor.putString("autoReleaseState", "false");
                // Writes the screen's noOfRegularEvents field as it stands, even when it has not
                // changed.
                editor.putString("NoOfRegularEvents", admin_Settings.noOfRegularEvents);
                admin_Settings.checkInSwitch.setChecked(false);
                admin_Settings.autoReleaseSpinner.setEnabled(false);
                // Greys out the auto-release row along with disabling its spinner; the default
                // branch does the same through BackgroundUtil.setLayoutBackground.
                admin_Settings.autoReleaseLayout.setBackground(admin_Settings.getResources().getDrawable(R.drawable.rounded_corner_default_disabled));
                // None of the puts are saved until apply(), which writes in the background.
                editor.apply();
                break;
            // Resets regular events to "1". The adapter must contain the string "1", since
            // getPosition returns -1 otherwise.
            default:
                this.dialog.dismiss();
                Admin_Settings admin_Settings2 = (Admin_Settings) host.target;
                // A spinner with any other adapter type throws ClassCastException here.
                ArrayAdapter arrayAdapter = (ArrayAdapter) admin_Settings2.regularEventSpinner.getAdapter();
                int position = arrayAdapter.getPosition("1");
                // Moves the spinner to the "1" item to match the value stored just below.
                admin_Settings2.regularEventSpinner.setSelection(position);
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) host.editorOrSettings;
                editor2.putString("NoOfRegularEvents", "1");
                // With restrictAutoRelease set, auto-release is also stored as off and disabled.
                // Otherwise only the switch is re-enabled, and the stored state is left as it was.
                if (Toggle.restrictAutoRelease){
                    editor2.putString("autoReleaseState", "false");
                    admin_Settings2.autoReleaseSpinner.setEnabled(false);
                    BackgroundUtil.setLayoutBackground(admin_Settings2, R.drawable.rounded_corner_default_disabled, admin_Settings2.autoReleaseLayout);
                }
                else {
                    admin_Settings2.autoReleaseSpinner.setEnabled(true);
                    BackgroundUtil.setLayoutBackground(admin_Settings2, R.drawable.rounded_corner_default, admin_Settings2.autoReleaseLayout);
                }
                // The display-only-logo switch is unchecked and rearrangeCompanyLogoState is
                // stored as "false" together, so the switch and the stored value agree.
                admin_Settings2.displayOnlyLogoSwitch.setChecked(false);
                editor2.putString("rearrangeCompanyLogoState", "false");
                // One apply covers the regular-event, auto-release and logo puts of this branch.
                editor2.apply();
                break;
        }
    }
}
