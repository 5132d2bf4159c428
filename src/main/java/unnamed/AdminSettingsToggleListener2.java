/*
 * Reacts to one feature switch of the admin settings screen. A switch turned on for a feature not
 * yet purchased is forced back off and the price screen opens. Otherwise the new state is put into
 * the editor as text, mirrored into the settings activity's fields for kinds 3 to 7, and
 * committed. Each instance holds the activity, preferences and editor it was given, and its kind
 * picks the keys and side effects.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;

/**
 * Feature switches of the admin settings, each a paid feature. Each kind stores its switch as
 * "true"/"false" under its preference key and commits it:
 * 0 description from events, 1 only accepted events, 2 daily blocks, 3 check-in (also enables
 * the auto-release spinner), 4 organizer, 5 attendees, 6 LED strips (also enables the LED
 * device spinner), 7 RFID authentication, 8 attendees on screen, 9 only the company logo,
 * 10 acoustic signal.
 * Switching 4, 5 or 7 on asks for confirmation first; "Cancel" turns it off again
 * (DialogClickListener2 actions 6, 5 and 8).
 */
public final class AdminSettingsToggleListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Indexed by kind, so kind must be 0 to 10; a larger kind throws
     * ArrayIndexOutOfBoundsException on the first change. The purchase key is derived by text
     * replacement, e.g. "checkInState" becomes "checkInPurchased".
     */
    private static final String[] KEYS = {"ShowDescriptionFromEventsState", "ShowOnlyAcceptedEventsState",
            "dailyBlocksState", "checkInState", "organizerState", "attendeesState", "LedStripsState", "rfidAuthState",
            "attendeeInfoOnScreenState", "rearrangeCompanyLogoState", "acousticSignalState"};

    public final Admin_Settings settingsActivity;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    public final byte kind;

    public AdminSettingsToggleListener2(Admin_Settings settingsActivity, SharedPreferences preferences,
                                        SharedPreferences.Editor editor, byte kind) {
        this.settingsActivity = settingsActivity;
        this.preferences = preferences;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Admin_Settings activity = settingsActivity;
        // Each feature is paid for ("<feature>Purchased"): without it the switch goes back off and
        // the price screen opens.
        if (isChecked && !"true".equalsIgnoreCase(preferences.getString(KEYS[kind].replace("State", "Purchased"), "false"))) {
            // Returns before anything is put or committed, so the stored state for this kind is
            // left as it was.
            button.setChecked(false);
            activity.startActivity(new Intent(activity.getApplicationContext(), PriceInfo.class));
            return;
        }
        // Stored as the text "true" or "false", the same form in which the purchase flag is read.
        String state = isChecked ? "true" : "false";
        editor.putString(KEYS[kind], state);
        // Kinds 0 to 2 and 8 to 10 only store the preference; the listed kinds also update the
        // activity.
        switch (kind) {
            case 3:
                activity.checkInState = state;
                activity.autoReleaseSpinner.setEnabled(isChecked);
                AppHelpers.setLayoutBackground(activity, isChecked ? R.drawable.rounded_corner_default
                        : R.drawable.rounded_corner_default_disabled, activity.autoReleaseLayout);
                break;
            case 4:
                activity.organizerState = state;
                // The confirmation opens after the "true" state is already put, and it is
                // committed below before the user answers.
                if (isChecked) confirm((byte) 6);
                break;
            case 5:
                activity.attendeesState = state;
                if (isChecked) confirm((byte) 5);
                break;
            case 6:
                activity.ledStripsState = state;
                activity.sportsSpinner.setEnabled(isChecked);
                AppHelpers.setLayoutBackground(activity, isChecked ? R.drawable.rounded_corner_default
                        : R.drawable.rounded_corner_default_disabled, activity.ledStripsLayout);
                break;
            case 7:
                activity.rfidAuthState = state;
                if (isChecked) confirm((byte) 8);
                break;
            default:
                break;
        }
        // Runs for every change that passes the purchase check, including those that then ask for
        // confirmation, so the "on" state is saved first and Cancel has to undo it.
        editor.commit();
    }

    /** Asks whether the feature just switched on should stay on. */
    private void confirm(byte cancelAction) {
        Admin_Settings activity = settingsActivity;
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        AlertParams params = builder.params;
        // Not cancelable, so the dialog closes only through OK, which just dismisses and keeps the
        // feature on, or Cancel.
        params.cancelable = false;
        params.message = "This shows personal data of meeting participants on the room display. Keep it switched on?";
        builder.setPositiveButton(activity.okButtonLabel, new AdminSettingsDialogAction((byte) 2));
        builder.setNegativeButton(activity.cancelButtonLabel, new DialogClickListener2(this, cancelAction));
        builder.create().show();
    }
}
