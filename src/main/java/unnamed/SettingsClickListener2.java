/*
 * Click handler for three Admin_Settings buttons, chosen by action, that reads string flags from
 * the given SharedPreferences. Depending on those flags, it clears form fields, opens PriceInfo,
 * shows a message or starts the admin lookup. Flags are compared case-insensitively, so "TRUE" and
 * "true" act alike.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final byte action;
    public final Admin_Settings settings;
    public final SharedPreferences defaultSharedPreferences;

    public SettingsClickListener2(Admin_Settings admin_Settings, SharedPreferences sharedPreferences, byte b) {
        this.action = b;
        this.settings = admin_Settings;
        this.defaultSharedPreferences = sharedPreferences;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Admin_Settings Admin_Settings = this.settings;
        SharedPreferences sharedPreferences = this.defaultSharedPreferences;
        switch (i) {
            case 0:
                // A missing key reads as "false", so a header that was never purchased leads to
                // PriceInfo instead of clearing the four header fields.
                if ("true".equalsIgnoreCase(sharedPreferences.getString("customHeaderPurchased", "false"))) {
                    Admin_Settings.checkedInByEdit.setText("");
                    Admin_Settings.currentlyAvailableEdit.setText("");
                    Admin_Settings.currentEventEdit.setText("");
                    Admin_Settings.nextEventEdit.setText("");
                    return;
                }
                Admin_Settings.startActivity(new Intent(Admin_Settings.getApplicationContext(), PriceInfo.class));
                return;
            case 1:
                String string = sharedPreferences.getString("aap_email_adminSetting", "");
                // An empty stored email, including the default when the key is absent, blocks the
                // lookup.
                if (string == null || string.equalsIgnoreCase("")) {
                    // Duration 1 is Toast.LENGTH_LONG; newlines are stripped so the title shows on
                    // one line.
                    Toast.makeText(Admin_Settings, Admin_Settings.getString(R.string.appRegTitle).replace("\n", ""), 1).show();
                    return;
                } else {
                    Admin_Settings.checkAdminLookup(Admin_Settings, true);
                    return;
                }
            default:
                // Before registration is pressed, or when the key is absent, the name and email
                // fields are cleared; afterwards only the confirmation code field is cleared.
                if (sharedPreferences.getString("RegisterButtonPressed", "false").equalsIgnoreCase("false")) {
                    Admin_Settings.firstNameEdit.setText("");
                    Admin_Settings.lastNameEdit.setText("");
                    Admin_Settings.emailEdit.setText("");
                    Admin_Settings.email2Edit.setText("");
                    return;
                }
                Admin_Settings.emailConfCodeEdit.setText("");
                return;
        }
    }
}
