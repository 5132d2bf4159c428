/*
 * Checked-change listener for two paid switches on the Style_Settings screen, chosen by id. An id
 * of 0 handles the enlarge-logo switch, and any other id handles the day-separator switch. When
 * the feature's purchase flag in purchasePrefs reads "true" in any case, the new state is stored
 * on the settings screen as the string "true" or "false" and compared with the saved state in
 * statePrefs to set hasUnsavedChanges. When it is not purchased, the switch is forced off and the
 * PriceInfo screen is started.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import mibeto.MeetingRoomSchedule.PriceInfo;
import mibeto.MeetingRoomSchedule.Style_Settings;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the enlarge-logo branch; every other value selects the day-separator branch.
     */
    public final byte id;
    public final SharedPreferences purchasePrefs;
    public final SharedPreferences statePrefs;
    public final Style_Settings settings;

    public SettingsToggleListener(final Style_Settings settings, final SharedPreferences purchasePrefs, final SharedPreferences statePrefs, final byte id) {
        this.id = id;
        this.settings = settings;
        this.purchasePrefs = purchasePrefs;
        this.statePrefs = statePrefs;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        final byte id = this.id;
        final SharedPreferences statePrefs = this.statePrefs;
        final SharedPreferences purchasePrefs = this.purchasePrefs;
        final Style_Settings settings = this.settings;
        switch (id) {
            case 0: {
                settings.getSharedPreferences("MyPreferenceFile", 0).edit();
                // A missing key counts as "false", so the feature is locked until the stored flag
                // equals "true" ignoring case.
                if ("true".equalsIgnoreCase(purchasePrefs.getString("logoResizePurchased", "false"))) {
                    if (isChecked) {
                        settings.enlargeLogoState = "true";
                    } else {
                        settings.enlargeLogoState = "false";
                    }
                    // Compares against the saved "EnlargeLogoState" key, which defaults to
                    // "false". For example, saved "true" with the switch turned off gives "false",
                    // which differs, so hasUnsavedChanges becomes true.
                    if (statePrefs.getString("EnlargeLogoState", "false").equalsIgnoreCase(settings.enlargeLogoState)) {
                        // hasUnsavedChanges reflects only this switch's comparison and replaces
                        // whatever the other switch last set.
                        settings.hasUnsavedChanges = false;
                    } else {
                        settings.hasUnsavedChanges = true;
                    }
                    StringBuilderUtil.appendAndLog(new StringBuilder("modification 2 : "), settings.hasUnsavedChanges, "scrDisplay");
                } else {
                    // Reverts the switch before PriceInfo opens, so a locked feature never stays
                    // on.
                    settings.enlargeLogoSwitch.setChecked(false);
                    final Intent intent = new Intent(settings.getApplicationContext(), PriceInfo.class);
                    settings.startActivity(intent);
                }
                return;
            }
            // Same flow for the day separator, using the keys "daySeparatorPurchased" and
            // "daySeparatorState".
            default: {
                settings.getSharedPreferences("MyPreferenceFile", 0).edit();
                if ("true".equalsIgnoreCase(purchasePrefs.getString("daySeparatorPurchased", "false"))) {
                    if (isChecked) {
                        settings.daySeparatorState = "true";
                    } else {
                        settings.daySeparatorState = "false";
                    }
                    // Saved state defaults to "false". Turning the switch on when nothing is saved
                    // therefore marks a change.
                    if (statePrefs.getString("daySeparatorState", "false").equalsIgnoreCase(settings.daySeparatorState)) {
                        settings.hasUnsavedChanges = false;
                    } else {
                        settings.hasUnsavedChanges = true;
                    }
                    StringBuilderUtil.appendAndLog(new StringBuilder("modification 3 : "), settings.hasUnsavedChanges, "scrDisplay");
                } else {
                    settings.daySeparatorSwitch.setChecked(false);
                    final Intent intent2 = new Intent(settings.getApplicationContext(), PriceInfo.class);
                    settings.startActivity(intent2);
                }
                return;
            }
        }
    }
}
