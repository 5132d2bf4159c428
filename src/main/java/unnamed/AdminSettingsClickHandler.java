/*
 * Handles clicks in the admin settings screen, where one listener class serves many views and the
 * byte given at construction picks the action. Indices 0 to 20 each open an HTML help dialog built
 * from a different string resource. Any other index checks a stored purchase flag. If the flag is
 * set, it clears the two password fields; if not, it opens the price information screen. The
 * listener keeps no state besides the settings screen and the index, so one instance can be made
 * per view.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.view.View;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;
import mibeto.MeetingRoomSchedule.Toggle;

public final class AdminSettingsClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 20 each map to one help text, and every other byte
     * value, negatives included, falls through to the default purchase check.
     */
    public final byte index;
    /**
     * The settings screen that the dialogs, preferences, password fields and new activity are all
     * reached through.
     */
    public final Admin_Settings settings;

    public AdminSettingsClickHandler(Admin_Settings settings, byte index) {
        this.index = index;
        this.settings = settings;
    }

    /**
     * The preferences argument is not stored, so this form behaves like the two-argument one. The
     * default branch looks up preferences itself at click time.
     */
    public AdminSettingsClickHandler(Admin_Settings settings, SharedPreferences sharedpreferences, byte index) {
        this.index = index;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        // Each numbered case differs only in the string resource it passes, so adding a help entry
        // means a new case number and a matching index at the call site.
        switch (this.index) {
            case 0:
                Admin_Settings admin_settings = this.settings;
                // The resource text goes to AppHelpers.htmlFromSetting together with the "\n" and
                // "<br>" strings, and the result is shown in the screen's HTML dialog.
                admin_settings.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings, R.string.AdminSettingsMessage32, "\n", "<br>"));
                break;
            case 1:
                Admin_Settings admin_settings1 = this.settings;
                admin_settings1.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings1, R.string.AdminSettingsMessage36, "\n", "<br>"));
                break;
            case 2:
                Admin_Settings admin_settings2 = this.settings;
                admin_settings2.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings2, R.string.AdminSettingsMessage16, "\n", "<br>"));

                break;
            case 3:
                Admin_Settings admin_settings3 = this.settings;
                admin_settings3.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings3, R.string.AdminSettingsMessage43, "\n", "<br>"));

                break;
            case 4:
                Admin_Settings admin_settings4 = this.settings;
                admin_settings4.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings4, R.string.AdminSettingsMessageDisplayHelp, "\n", "<br>"));

                break;
            case 5:
                Admin_Settings admin_settings5 = this.settings;
                admin_settings5.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings5, R.string.AdminSettingsMessageButtonsHelp, "\n", "<br>"));

                break;
            case 6:
                Admin_Settings admin_settings6 = this.settings;
                admin_settings6.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings6, R.string.AdminSettingsMessageDisplayAttendees, "\n", "<br>"));

                break;
            case 7:
                Admin_Settings admin_settings7 = this.settings;
                admin_settings7.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings7, R.string.AdminSettingsMessageDisplayOnlyLogo, "\n", "<br>"));

                break;
            case 8:
                Admin_Settings admin_settings8 = this.settings;
                admin_settings8.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings8, R.string.AdminSettingsMessage44, "\n", "<br>"));

                break;
            case 9:
                Admin_Settings admin_settings9 = this.settings;
                admin_settings9.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings9, R.string.HideLocationFromEventHelp, "\n", "<br>"));

                break;
            case 10:
                Admin_Settings admin_settings10 = this.settings;
                admin_settings10.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings10, R.string.AdminSettingsMessage45, "\n", "<br>"));

                break;
            case 11:
                Admin_Settings admin_settings11 = this.settings;
                admin_settings11.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings11, R.string.AdminSettingsMessage46, "\n", "<br>"));

                break;
            case 12:
                Admin_Settings admin_settings12 = this.settings;
                admin_settings12.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings12, R.string.AdminSettingsMessage47, "\n", "<br>"));

                break;
            case 13:
                Admin_Settings admin_settings13 = this.settings;
                admin_settings13.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings13, R.string.AdminSettingsMessage48, "\n", "<br>"));

                break;
            case 14:
                Admin_Settings admin_settings14 = this.settings;
                // Case 14 shows AdminSettingsMessage6. The resource numbers do not follow the case
                // order, so check the case, not the resource name, when changing one entry.
                admin_settings14.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings14, R.string.AdminSettingsMessage6, "\n", "<br>"));

                break;
            case 15:
                Admin_Settings admin_settings15 = this.settings;
                boolean sideLoadEnabled2 = Toggle.sideLoadEnabled;
                admin_settings15.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings15, R.string.AdminSettingsMessage49, "\n", "<br>"));
                break;
            case 16:
                Admin_Settings admin_settings16 = this.settings;
                boolean sideLoadEnabled3 = Toggle.sideLoadEnabled;
                admin_settings16.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings16, R.string.AdminSettingsMessage51, "\n", "<br>"));
                break;
            case 17:
                Admin_Settings admin_settings17 = this.settings;
                admin_settings17.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings17, R.string.AdminSettingsMessage57, "\n", "<br>"));

                break;
            case 18:
                Admin_Settings admin_settings18 = this.settings;
                admin_settings18.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings18, R.string.AdminSettingsMessage54, "\n", "<br>"));

                break;
            case 19:
                Admin_Settings admin_settings19 = this.settings;
                admin_settings19.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings19, R.string.AdminSettingsMessage58, "\n", "<br>"));

                break;
            case 20:
                Admin_Settings admin_settings20 = this.settings;
                // Case 20 is the last help index; index 21 and above reach the default branch.
                admin_settings20.showHtmlDialog(AppHelpers.htmlFromSetting(admin_settings20, R.string.AdminSettingsSendAdminWebDetails, "\n", "<br>"));

                break;
            // Every index outside 0 to 20 ends here, so a mistyped index silently runs the
            // purchase check instead of showing help.
            default:
                Admin_Settings settings21 = this.settings;
                boolean sideLoadEnabled4 = Toggle.sideLoadEnabled;
                // Mode 0 is Context.MODE_PRIVATE. The file name must match the one used wherever
                // KioskPurchased is written, or the flag always reads as missing.
                SharedPreferences sharedPreferences = settings21.getSharedPreferences("MyPreferenceFile", 0);
                sharedPreferences.edit();
                // A missing key reads as "false", so the price screen opens. The comparison
                // ignores case, so "TRUE" or "True" also counts as purchased.
                if (sharedPreferences.getString("KioskPurchased", "false").equalsIgnoreCase("true")) {
                    // When purchased, both password inputs are emptied and no new screen is
                    // opened.
                    settings21.password1Edit.setText("");
                    settings21.password2Edit.setText("");
                } else {
                    // The Intent is built from the application context but started from the
                    // activity, so no new-task flag is needed.
                    settings21.startActivity(new Intent(settings21.getApplicationContext(), PriceInfo.class));
                }
        }
    }
}
