package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

/**
 * The two buttons of the question asked when check-in is switched on while several regular events
 * are shown. Kind 0 keeps the events and turns check-in and auto-release off again; kind 1 keeps
 * check-in and shows a single regular event.
 */
public class CheckInDialogClickListener implements View.OnClickListener {
    public final AdminDialogHolder holder;
    public final AlertDialog dialog;
    public final byte kind;

    public CheckInDialogClickListener(AdminDialogHolder holder, AlertDialog dialog, byte kind) {
        this.holder = holder;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Admin_Settings settings = holder.settingsActivity;
        SharedPreferences.Editor editor = holder.editor;
        if (kind == 0) {
            Toast.makeText(settings.getApplicationContext(), "check-in/Auto-Release deactivated", Toast.LENGTH_LONG).show();
            editor.putString("checkInState", "false");
            editor.putString("autoReleaseState", "false");
            settings.checkInSwitch.setChecked(false);
            settings.autoReleaseSpinner.setEnabled(false);
            BackgroundUtil.setLayoutBackground(settings, R.drawable.rounded_corner_default_disabled, settings.autoReleaseLayout);
        } else {
            ArrayAdapter adapter = (ArrayAdapter) settings.regularEventSpinner.getAdapter();
            settings.regularEventSpinner.setSelection(adapter.getPosition("1"));
            editor.putString("NoOfRegularEvents", "1");
            editor.putString("checkInState", "true");
            if (Toggle.restrictAutoRelease) {
                editor.putString("autoReleaseState", "false");
                settings.autoReleaseSpinner.setEnabled(false);
                BackgroundUtil.setLayoutBackground(settings, R.drawable.rounded_corner_default_disabled, settings.autoReleaseLayout);
            } else {
                settings.autoReleaseSpinner.setEnabled(true);
                BackgroundUtil.setLayoutBackground(settings, R.drawable.rounded_corner_default, settings.autoReleaseLayout);
            }
            // Check-in and the rearranged company logo exclude each other.
            settings.displayOnlyLogoSwitch.setChecked(false);
            editor.putString("rearrangeCompanyLogoState", "false");
        }
        editor.apply();
    }
}
