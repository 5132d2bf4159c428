/*
 * Handles the flight board switch on the admin settings screen. A change is saved only when the
 * "FlightBoardPurchased" preference allows it; otherwise the switch is reset and the pricing
 * screen opens. Turning it on shows a confirmation dialog with a restyled OK button. Turning it
 * off disables the flight board password field and gives it the disabled background.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;

public final class FlightBoardToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Admin_Settings settings;
    public final SharedPreferences prefs;
    public final String key;
    public final SharedPreferences.Editor editor;

    public FlightBoardToggleListener(Admin_Settings admin_Settings, SharedPreferences sharedPreferences, String str, SharedPreferences.Editor editor) {
        this.settings = admin_Settings;
        this.prefs = sharedPreferences;
        this.key = str;
        this.editor = editor;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Admin_Settings admin_Settings = this.settings;
        admin_Settings.getSharedPreferences("MyPreferenceFile", 0);
        // Counts as purchased when the stored string is "true" in any letter case or is empty. A
        // missing key reads as "false", so it counts as not purchased.
        if ("true".equalsIgnoreCase(this.prefs.getString("FlightBoardPurchased", "false")) || "".equalsIgnoreCase(prefs.getString("FlightBoardPurchased", "false"))) {
            SharedPreferences.Editor editor = this.editor;
            if (z) {
                AlertDialogBuilder builder = new AlertDialogBuilder(admin_Settings);
                DialogParams alertParams = (DialogParams) builder.params;
                alertParams.message = this.settings.getString(R.string.AdminSettingsMessage19);
                // With cancelable false, the dialog cannot be dismissed by back or an outside tap,
                // only through its OK button handled by DialogClickListener2.
                alertParams.cancelable = false;
                builder.setPositiveButton(this.settings.okButtonLabel, new DialogClickListener2(this, (byte) 7));
                AppAlertDialog alertDialog = builder.build();
                alertDialog.show();
                TextView textView = (TextView) AppHelpers.findViewSafe(alertDialog, android.R.id.message);
                LinearLayout.LayoutParams layoutParams = AppHelpers.makeLayoutParams(textView, 20.0f, -2, -2);
                layoutParams.setMargins(20, 20, 10, 0);
                Button createButton = AppHelpers.createButton(alertDialog, -1, 20.0f, layoutParams);
                createButton.setPadding(20, 0, 20, 0);
                AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, createButton, "#ffffff");
                // The on state is staged as soon as the dialog is shown, without waiting for OK.
                editor.putString("flightBoardState", "true");
            } else {
                editor.putString("flightBoardState", "false");
                admin_Settings = this.settings;
                admin_Settings.flightBoardPasswordEdit.setEnabled(false);
                AppHelpers.setEditBackground(admin_Settings, R.drawable.color_edittext_disabled, this.settings.flightBoardPasswordEdit);
            }
            // commit writes synchronously on the UI thread, so the new state is on disk before
            // this method returns.
            editor.commit();
            return;
        }
        // Unchecks the switch so it does not stay on without a purchase, then opens the pricing
        // screen.
        this.settings.flightBoardSwitch.setChecked(false);
        this.settings.startActivity(new Intent(admin_Settings.getApplicationContext(), PriceInfo.class));
    }
}
