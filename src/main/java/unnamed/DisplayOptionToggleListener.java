/*
 * Reacts to one settings switch by storing the string "true" or "false" under a key picked by
 * mode, then committing. Modes 0 and 4 and the default case also open an OK-only dialog when the
 * switch turns on, and style its message and button after showing it. Mode 2 copies the value into
 * a field of the activity, and mode 3 turns the default-subject field on or off. The editor is
 * kept across calls, so every branch ends with its own commit; a put left uncommitted would stay
 * pending in the editor.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.Conn_frag_server;
import mibeto.MeetingRoomSchedule.OD.R;

/**
 * Handles the settings toggles. mode picks which toggle this is, and every change is written
 * through editor and committed at once.
 */
public final class DisplayOptionToggleListener implements CompoundButton.OnCheckedChangeListener {

    // selects which toggle this listener handles
    public final byte mode;

    /**
     * Held as the base Activity and cast inside each case, so one class serves both screens; the
     * constructor comment lists the type each mode needs.
     */
    public final Activity activity;
    /**
     * Supplied by the caller and reused for every change; this listener only puts strings into it
     * and commits.
     */
    public final SharedPreferences.Editor editor;

    /**
     * For modes 0 to 4 the activity must be an Admin_Settings, and for any other mode a
     * Conn_frag_server. Otherwise the cast in onCheckedChanged throws ClassCastException.
     */
    public DisplayOptionToggleListener(Activity activity, SharedPreferences.Editor editor, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.editor = editor;
    }


    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only isChecked steers the cases and the button argument is not read, so mode alone tells
        // which switch changed.
        switch (mode) {
            case 0 -> {
                // The cast comes first, so a wrong activity type throws before any key is written.
                Admin_Settings activity = (Admin_Settings) this.activity;
                activity.getSharedPreferences("MyPreferenceFile", 0);

                // Turning the toggle on shows a non-cancelable dialog with only an OK button. The
                // preference is set to "true" right away, without waiting for OK.
                if (isChecked) {
                    // The dialog's settings are written straight into the builder's AlertParams
                    // fields, so they must all be set before create builds the dialog.
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    AlertParams params = (AlertParams) builder.alertParams;
                    params.cancelable = false;
                    params.message = activity.getString(R.string.AdminSettingsMessage11);
                    // OK runs AdminSettingsDialogAction kind 3; mode 4 and the default case wire
                    // kinds 5 and 16 the same way, each with its own message.
                    builder.setPositiveButton(activity.okButtonLabel, new AdminSettingsDialogAction((byte) 3));
                    AlertDialog alert_dialog = builder.create();
                    alert_dialog.show();

                    //style the message text and button of the dialog
                    TextView messageTextView = (TextView) AppHelpers.findDialogView(alert_dialog, android.R.id.message);
                    // Styling runs after show(), because the dialog's message view and buttons
                    // exist only once it is shown.
                    LinearLayout.LayoutParams tParams = AppHelpers.messageLayoutParams(messageTextView, 20, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // setMargins takes raw pixels: 20 left, 20 top, 10 right and 0 bottom,
                    // whatever the screen density.
                    tParams.setMargins(20, 20, 10, 0);
                    // -1 is DialogInterface.BUTTON_POSITIVE, the OK button set above.
                    Button yesBtn = AppHelpers.getDialogButton(alert_dialog, -1, 20, tParams);
                    // Adds 20 pixels of padding to the left and right of the OK label and none
                    // above or below it.
                    yesBtn.setPadding(20, 0, 20, 0);
                    AppHelpers.applyButtonStyle(R.drawable.rounded_corner_gray_backgrnd, yesBtn, "#ffffff");
                    // Stored as the strings "true" or "false", not as booleans, so readers must
                    // use getString.
                    editor.putString("ShowTodaysNextEventsState", "true");
                } else
                    editor.putString("ShowTodaysNextEventsState", "false");
                // commit() writes synchronously and runs whether the toggle went on or off.
                editor.commit();
            }

            // Show Subject Private Events Toggle
            case 1 -> {
                ((Admin_Settings) activity).getSharedPreferences("MyPreferenceFile", 0);

                // Unlike modes 0 and 4, this switch shows no dialog either way; it only writes the
                // key.
                if (isChecked) { // true or on
                    editor.putString("ShowPrivateSubjectState", "true");
                } else { // false or off
                    editor.putString("ShowPrivateSubjectState", "false");
                }
                // Reached from both branches, so after any change the key holds exactly one of the
                // two strings.
                editor.commit();
            }

            // Show/Hide Connection Details Toggle
            case 2 -> {
                Admin_Settings settings = (Admin_Settings) this.activity;
                settings.getSharedPreferences("MyPreferenceFile", 0);
                if (isChecked) {
                    editor.putString("connDetailsState", "true");
                    // The activity field mirrors the saved value, so the activity sees the new
                    // state without reading preferences again.
                    settings.connDetailsState = "true";
                } else {
                    editor.putString("connDetailsState", "false");
                    // Clearing the mirror as well keeps the field from holding "true" once the
                    // switch is off.
                    settings.connDetailsState = "false";
                }
                // The field changes before commit runs, so the activity sees the new state as soon
                // as this branch ends.
                editor.commit();
            }

            // Display Default Subject Toggle
            case 3 -> {
                Admin_Settings activity = (Admin_Settings) this.activity;
                activity.getSharedPreferences("MyPreferenceFile", 0);

                // Each branch changes the stored value and the field's enabled state together, so
                // the two agree after every toggle.
                if (isChecked) {//on or true
                    editor.putString("DisplayDefaultSubState", "true");
                    // The subject field is editable and has the normal background only while the
                    // toggle is on.
                    activity.displayDefaultSubEdit.setEnabled(true);
                    // Both branches pass the activity as the context and swap only the drawable,
                    // so the field's look follows its enabled state.
                    AppHelpers.setEditTextBackground(activity, R.drawable.color_edittext, activity.displayDefaultSubEdit);
                } else {//off or false
                    editor.putString("DisplayDefaultSubState", "false");
                    // Disabling blocks editing but keeps the text, so the saved subject stays
                    // visible while greyed out.
                    activity.displayDefaultSubEdit.setEnabled(false);
                    AppHelpers.setEditTextBackground(activity, R.drawable.color_edittext_disabled, activity.displayDefaultSubEdit);
                }
                editor.commit();
            }

            case 4 -> {
                Admin_Settings activity = (Admin_Settings) this.activity;
                activity.getSharedPreferences("MyPreferenceFile", 0);

                // Same flow as mode 0, with a different message and key.
                if (isChecked) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    AlertParams params = (AlertParams) builder.alertParams;
                    params.cancelable = false;
                    params.message = activity.getString(R.string.AdminSettingsMessage9);
                    // OK here runs AdminSettingsDialogAction kind 5, and the message is
                    // AdminSettingsMessage9 rather than AdminSettingsMessage11.
                    builder.setPositiveButton(activity.okButtonLabel, new AdminSettingsDialogAction((byte) 5));
                    AlertDialog alert_dialog = builder.create();
                    alert_dialog.show();

                    //style the message text and button of the dialog
                    TextView messageTextView = (TextView) AppHelpers.findDialogView(alert_dialog, android.R.id.message);
                    LinearLayout.LayoutParams tParams = AppHelpers.messageLayoutParams(messageTextView, 20, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tParams.setMargins(20, 20, 10, 0);
                    Button yesBtn = AppHelpers.getDialogButton(alert_dialog, -1, 20, tParams);
                    yesBtn.setPadding(20, 0, 20, 0);
                    AppHelpers.applyButtonStyle(R.drawable.rounded_corner_gray_backgrnd, yesBtn, "#ffffff");
                    // Stored as "true" while the dialog is still open, as mode 0 does for its own
                    // key.
                    editor.putString("HideEmailsFromSummaryState", "true");
                } else
                    editor.putString("HideEmailsFromSummaryState", "false");
                editor.commit();
            }

            // This case also takes mode 5 and up and any negative byte. The activity must be a
            // Conn_frag_server, whose OK label field is okLabel rather than okButtonLabel.
            default -> {
                // Every mode other than 0 to 4 ends up here.
                Conn_frag_server activity = (Conn_frag_server) this.activity;
                if (isChecked) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    AlertParams params = (AlertParams) builder.alertParams;
                    params.cancelable = false;
                    params.message = activity.getString(R.string.Infosrvr10);
                    // OK runs AdminSettingsDialogAction kind 16.
                    builder.setPositiveButton(activity.okLabel, new AdminSettingsDialogAction((byte) 16));
                    AlertDialog alert_dialog = builder.create();
                    alert_dialog.show();

                    //style the message text and button of the dialog
                    TextView messageTextView = (TextView) AppHelpers.findDialogView(alert_dialog, android.R.id.message);
                    LinearLayout.LayoutParams tParams = AppHelpers.messageLayoutParams(messageTextView, 20, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tParams.setMargins(20, 20, 10, 0);
                    Button yesBtn = AppHelpers.getDialogButton(alert_dialog, -1, 20, tParams);
                    yesBtn.setPadding(20, 0, 20, 0);
                    AppHelpers.applyButtonStyle(R.drawable.rounded_corner_gray_backgrnd, yesBtn, "#ffffff");
                    // Written before the user presses OK, like the keys of modes 0 and 4.
                    editor.putString("ShowLocationFromEventsState", "true");
                } else
                    editor.putString("ShowLocationFromEventsState", "false");
                // Commits ShowLocationFromEventsState whichever way the switch moved.
                editor.commit();
            }
        }
    }
}
