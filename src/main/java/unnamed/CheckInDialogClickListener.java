/*
 * The outcome depends on rearrange and kind together. Rearrange with kind 0 turns the buttons off
 * and the logo on, while rearrange with another kind only turns the logo off. Plain kind 0 turns
 * check-in and auto-release off, and any other plain kind resets regular events to "1" and keeps
 * check-in on. Settings and editor are fetched from the holder once, and all puts are saved by the
 * single apply at the end.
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
 * The two buttons of the question asked when check-in is switched on while several regular events
 * are shown. Kind 0 keeps the events and turns check-in and auto-release off again; kind 1 keeps
 * check-in and shows a single regular event. RearrangeDialogClickListener answers the question
 * of the rearranged company logo the same way.
 */
public class CheckInDialogClickListener implements View.OnClickListener {
    public final AdminDialogHolder holder;
    public final AlertDialog dialog;
    public final byte kind;
    /** True for the rearranged company logo question. */
    private final boolean rearrange;

    /**
     * Public form for the check-in question; rearrange defaults to false.
     */
    public CheckInDialogClickListener(AdminDialogHolder holder, AlertDialog dialog, byte kind) {
        this(holder, dialog, kind, false);
    }

    /**
     * Package-private, so only classes in this package can ask for the rearrange behaviour.
     */
    CheckInDialogClickListener(AdminDialogHolder holder, AlertDialog dialog, byte kind, boolean rearrange) {
        this.holder = holder;
        this.dialog = dialog;
        this.kind = kind;
        this.rearrange = rearrange;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Admin_Settings settings = holder.settingsActivity;
        SharedPreferences.Editor editor = holder.editor;
        if (rearrange && kind == 0) {
            // The logo replaces the buttons; their states are saved so switching it off restores them.
            settings.saveOldStates();
            editor.putString("bookroomState", "false");
            editor.putString("releaseState", "false");
            editor.putString("checkInState", "false");
            settings.bookRoomSwitch.setChecked(false);
            settings.releaseSwitch.setChecked(false);
            settings.checkInSwitch.setChecked(false);
            editor.putString("rearrangeCompanyLogoState", "true");
        } else if (kind == 0) {
            Toast.makeText(settings.getApplicationContext(), "check-in/Auto-Release deactivated", Toast.LENGTH_LONG).show();
            editor.putString("checkInState", "false");
            editor.putString("autoReleaseState", "false");
            settings.checkInSwitch.setChecked(false);
            settings.autoReleaseSpinner.setEnabled(false);
            BackgroundUtil.setLayoutBackground(settings, R.drawable.rounded_corner_default_disabled, settings.autoReleaseLayout);
        } else if (!rearrange) {
            // The adapter must hold the string "1"; otherwise getPosition returns -1 and the
            // selection is set to -1.
            ArrayAdapter adapter = (ArrayAdapter) settings.regularEventSpinner.getAdapter();
            settings.regularEventSpinner.setSelection(adapter.getPosition("1"));
            editor.putString("NoOfRegularEvents", "1");
            // Stored explicitly as "true", since this answer keeps check-in on.
            editor.putString("checkInState", "true");
            if (Toggle.restrictAutoRelease) {
                editor.putString("autoReleaseState", "false");
                settings.autoReleaseSpinner.setEnabled(false);
                BackgroundUtil.setLayoutBackground(settings, R.drawable.rounded_corner_default_disabled, settings.autoReleaseLayout);
            } else {
                settings.autoReleaseSpinner.setEnabled(true);
                BackgroundUtil.setLayoutBackground(settings, R.drawable.rounded_corner_default, settings.autoReleaseLayout);
            }
        }
        // Reached for every kind but 0, in both modes; with rearrange set, this is the only change
        // the click makes besides dismissing.
        if (kind != 0) {
            // Check-in (or the kept buttons) and the rearranged company logo exclude each other.
            settings.displayOnlyLogoSwitch.setChecked(false);
            editor.putString("rearrangeCompanyLogoState", "false");
        }
        editor.apply();
    }
}
