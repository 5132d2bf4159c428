/*
 * One listener class serves every paid switch on the admin settings screen, and the byte given at
 * construction picks which branch of onCheckedChanged runs. Each branch reads a "...Purchased"
 * flag from the injected preferences. If that flag reads "true", ignoring case, or is stored as an
 * empty string, the branch writes the matching "...State" string into "MyPreferenceFile" through a
 * fresh editor and commits it. Otherwise it unchecks the switch and starts PriceInfo. Many
 * branches also show, hide, enable or check dependent views on the Admin_Settings activity. Two
 * branches may open a non-cancelable dialog whose button listeners receive this listener, the
 * dialog and the branch's editor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;

/**
 * Handles the purchasable feature switches of the admin settings screen; switches whose
 * feature is not purchased are reset and the price information screen is opened instead.
 */
public final class AdminSettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch. Values 0 to 8 have their own case, and any other value falls through to
     * the screen on/off timer branch.
     */
    public final byte switchId;
    /**
     * The activity whose fields hold the switches and views changed here. It also supplies
     * "MyPreferenceFile" and starts PriceInfo.
     */
    public final Admin_Settings settings;
    /**
     * Purchase flags are read only from this object. State keys are always written to
     * "MyPreferenceFile", which is fetched from settings on each call.
     */
    public final SharedPreferences preferences;

    public AdminSettingsToggleListener(Admin_Settings settings, SharedPreferences preferences, byte switchId) {
        this.switchId = switchId;
        this.settings = settings;
        this.preferences = preferences;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        byte b = this.switchId;
        SharedPreferences sharedPreferences = this.preferences;
        Admin_Settings settings = this.settings;
        switch (b) {
            case 0:
                // The demo flag comes from "MyPreferenceFile", not from the injected preferences,
                // so demo mode is decided by the activity's own file.
                SharedPreferences sharedPreferences2 = settings.getSharedPreferences("MyPreferenceFile", 0);
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                // The feature is allowed when purchased is "true", when purchased is stored as "",
                // or when demoSelected is "true". For example, a missing attendeeInfoPurchased
                // reads as the default "false", so only demo mode lets the switch through.
                if ("true".equalsIgnoreCase(sharedPreferences.getString("attendeeInfoPurchased", "false")) || "".equalsIgnoreCase(sharedPreferences.getString("attendeeInfoPurchased", "false")) || "true".equalsIgnoreCase(sharedPreferences2.getString("demoSelected", ""))) {
                    // Demo mode writes the "...StateDemo" keys. Unchecking also clears the demo
                    // email state, because the email switch it controls is hidden at the same
                    // time.
                    if ("true".equalsIgnoreCase(sharedPreferences2.getString("demoSelected", ""))) {
                        if (z) {
                            edit.putString("attendeeInfoStateDemo", "true");
                            settings.attendeeInfoEmailText.setVisibility(View.VISIBLE);
                            settings.attendeeInfoEmailSwitch.setVisibility(View.VISIBLE);
                        } else {
                            edit.putString("attendeeInfoStateDemo", "false");
                            edit.putString("attendeeInfoEmailStateDemo", "false");
                            settings.attendeeInfoEmailText.setVisibility(View.GONE);
                            settings.attendeeInfoEmailSwitch.setVisibility(View.GONE);
                        }
                    }
                    // This is not an else branch. When demo mode and a purchase both hold, the
                    // demo keys and the regular keys are both written with the same value.
                    if ("true".equalsIgnoreCase(sharedPreferences.getString("attendeeInfoPurchased", "false")) || "".equalsIgnoreCase(sharedPreferences.getString("attendeeInfoPurchased", "false"))) {
                        if (z) {
                            edit.putString("attendeeInfoState", "true");
                            settings.attendeeInfoEmailText.setVisibility(View.VISIBLE);
                            settings.attendeeInfoEmailSwitch.setVisibility(View.VISIBLE);
                        } else {
                            edit.putString("attendeeInfoState", "false");
                            edit.putString("attendeeInfoEmailState", "false");
                            settings.attendeeInfoEmailText.setVisibility(View.GONE);
                            settings.attendeeInfoEmailSwitch.setVisibility(View.GONE);
                        }
                    }
                    // commit writes synchronously, so the new state is stored before the handler
                    // returns.
                    edit.commit();
                    return;
                }
                // The switch is turned back off before the price screen opens, so an unpaid
                // feature never stays visibly enabled. setChecked notifies the switch's change
                // listener only if its state actually changes.
                settings.attendeeInfoSwitch.setChecked(false);
                settings.startActivity(new Intent(settings.getApplicationContext(), PriceInfo.class));
                return;
            case 1:
                SharedPreferences sharedPreferences3 = settings.getSharedPreferences("MyPreferenceFile", 0);
                SharedPreferences.Editor edit2 = sharedPreferences3.edit();
                // The allow rule is the same as in case 0, applied to the email feature's purchase
                // flag.
                if ("true".equalsIgnoreCase(sharedPreferences.getString("attendeeInfoEmailPurchased", "false")) || "".equalsIgnoreCase(sharedPreferences.getString("attendeeInfoEmailPurchased", "false")) || "true".equalsIgnoreCase(sharedPreferences3.getString("demoSelected", ""))) {
                    // Here demo and regular keys are exclusive: in demo mode only
                    // attendeeInfoEmailStateDemo changes, and attendeeInfoEmailState is left
                    // untouched.
                    if ("true".equalsIgnoreCase(sharedPreferences3.getString("demoSelected", ""))) {
                        if (z) {
                            edit2.putString("attendeeInfoEmailStateDemo", "true");
                        } else {
                            edit2.putString("attendeeInfoEmailStateDemo", "false");
                        }
                    } else if (z) {
                        edit2.putString("attendeeInfoEmailState", "true");
                    } else {
                        edit2.putString("attendeeInfoEmailState", "false");
                    }
                    edit2.commit();
                    return;
                }
                settings.attendeeInfoEmailSwitch.setChecked(false);
                settings.startActivity(new Intent(settings.getApplicationContext(), PriceInfo.class));
                return;
            case 2:
                SharedPreferences.Editor edit3 = settings.getSharedPreferences("MyPreferenceFile", 0).edit();
                // The menu-bar feature has no demo path, so only the purchase flag decides.
                if ("true".equalsIgnoreCase(sharedPreferences.getString("hideMenuBarPurchased", "false")) || "".equalsIgnoreCase(sharedPreferences.getString("hideMenuBarPurchased", "false"))) {
                    if (z) {
                        edit3.putString("hideMenuBarState", "true");
                    } else {
                        edit3.putString("hideMenuBarState", "false");
                    }
                    edit3.commit();
                    return;
                }
                settings.hideMenuBarSwitch.setChecked(false);
                settings.startActivity(new Intent(settings.getApplicationContext(), PriceInfo.class));
                return;
            case 3:
                SharedPreferences.Editor edit4 = settings.getSharedPreferences("MyPreferenceFile", 0).edit();
                // Turning this feature on also turns on organizer updates by default. Turning it
                // off clears all three recipient states, so no stale recipient choice survives.
                if ("true".equalsIgnoreCase(sharedPreferences.getString("cancelEventUpdatePurchased", "false")) || "".equalsIgnoreCase(sharedPreferences.getString("cancelEventUpdatePurchased", "false"))) {
                    if (z) {
                        edit4.putString("cancelEventUpdateState", "true");
                        edit4.putString("updateOrganizerState", "true");
                        settings.updateOrganizerText.setVisibility(View.VISIBLE);
                        settings.updateAttendeeText.setVisibility(View.VISIBLE);
                        settings.updateReportingPersonText.setVisibility(View.VISIBLE);
                        settings.reportingPersonEmailEdit.setVisibility(View.VISIBLE);
                        // Checking the organizer switch here notifies its change listener if it
                        // was unchecked.
                        settings.updateOrganizerSwitch.setChecked(true);
                        settings.updateOrganizerSwitch.setVisibility(View.VISIBLE);
                        settings.updateAttendeeSwitch.setVisibility(View.VISIBLE);
                        settings.updateReportingPersonSwitch.setVisibility(View.VISIBLE);
                    } else {
                        edit4.putString("cancelEventUpdateState", "false");
                        edit4.putString("updateOrganizerState", "false");
                        edit4.putString("updateAttendeeState", "false");
                        edit4.putString("updateReportingPersonState", "false");
                        settings.updateOrganizerText.setVisibility(View.GONE);
                        settings.updateAttendeeText.setVisibility(View.GONE);
                        settings.updateReportingPersonText.setVisibility(View.GONE);
                        settings.updateOrganizerSwitch.setVisibility(View.GONE);
                        settings.updateAttendeeSwitch.setVisibility(View.GONE);
                        settings.updateReportingPersonSwitch.setVisibility(View.GONE);
                        // The reporting person email field is hidden together with the switches
                        // and shown again only when this feature is turned back on.
                        settings.reportingPersonEmailEdit.setVisibility(View.GONE);
                        settings.updateOrganizerSwitch.setChecked(false);
                        settings.updateAttendeeSwitch.setChecked(false);
                        settings.updateReportingPersonSwitch.setChecked(false);
                    }
                    edit4.commit();
                    return;
                }
                settings.cancelEventUpdateSwitch.setChecked(false);
                settings.startActivity(new Intent(settings.getApplicationContext(), PriceInfo.class));
                return;
            case 4:
                SharedPreferences.Editor edit5 = settings.getSharedPreferences("MyPreferenceFile", 0).edit();
                // Organizer and attendee updates are kept mutually exclusive. Enabling one stores
                // the other as "false" and unchecks its switch.
                if ("true".equalsIgnoreCase(sharedPreferences.getString("updateOrganizerPurchased", "false")) || "".equalsIgnoreCase(sharedPreferences.getString("updateOrganizerPurchased", "false"))) {
                    if (z) {
                        edit5.putString("updateOrganizerState", "true");
                        edit5.putString("updateAttendeeState", "false");
                        settings.updateAttendeeSwitch.setChecked(false);
                    } else {
                        edit5.putString("updateOrganizerState", "false");
                        settings.updateOrganizerSwitch.setChecked(false);
                    }
                    edit5.commit();
                    return;
                }
                settings.updateOrganizerSwitch.setChecked(false);
                settings.startActivity(new Intent(settings.getApplicationContext(), PriceInfo.class));
                return;
            case 5:
                SharedPreferences.Editor edit6 = settings.getSharedPreferences("MyPreferenceFile", 0).edit();
                // This mirrors case 4. Unchecking attendee does not turn organizer back on, so
                // both can end up "false".
                if ("true".equalsIgnoreCase(sharedPreferences.getString("updateAttendeePurchased", "false")) || "".equalsIgnoreCase(sharedPreferences.getString("updateAttendeePurchased", "false"))) {
                    if (z) {
                        edit6.putString("updateAttendeeState", "true");
                        edit6.putString("updateOrganizerState", "false");
                        settings.updateOrganizerSwitch.setChecked(false);
                    } else {
                        edit6.putString("updateAttendeeState", "false");
                    }
                    edit6.commit();
                    return;
                }
                settings.updateAttendeeSwitch.setChecked(false);
                settings.startActivity(new Intent(settings.getApplicationContext(), PriceInfo.class));
                return;
            case 6:
                SharedPreferences.Editor edit7 = settings.getSharedPreferences("MyPreferenceFile", 0).edit();
                // The reporting email field is enabled together with this switch, and its
                // background is swapped between the normal and disabled drawables.
                if ("true".equalsIgnoreCase(sharedPreferences.getString("updateReportingPersonPurchased", "false")) || "".equalsIgnoreCase(sharedPreferences.getString("updateReportingPersonPurchased", "false"))) {
                    if (z) {
                        edit7.putString("updateReportingPersonState", "true");
                        settings.reportingPersonEmailEdit.setEnabled(true);
                        AppHelpers.setEditBackground(settings, R.drawable.color_edittext, settings.reportingPersonEmailEdit);
                    } else {
                        edit7.putString("updateReportingPersonState", "false");
                        settings.reportingPersonEmailEdit.setEnabled(false);
                        AppHelpers.setEditBackground(settings, R.drawable.color_edittext_disabled, settings.reportingPersonEmailEdit);
                    }
                    edit7.commit();
                    return;
                }
                settings.updateReportingPersonSwitch.setChecked(false);
                settings.startActivity(new Intent(settings.getApplicationContext(), PriceInfo.class));
                return;
            case 7:
                SharedPreferences.Editor edit8 = settings.getSharedPreferences("MyPreferenceFile", 0).edit();
                // Booking is enabled directly only when the logo-only display is off. Otherwise
                // the user is asked in a dialog whether to keep the buttons.
                if ("true".equalsIgnoreCase(sharedPreferences.getString("BookRoomPurchased", "false")) || "".equalsIgnoreCase(sharedPreferences.getString("BookRoomPurchased", "false"))) {
                    if (z) {
                        // In the dialog path, bookroomState is not written here. The commit
                        // further down runs right after show(), before the user answers, and
                        // carries no booking change.
                        if (!settings.displayOnlyLogoSwitch.isChecked()) {
                            settings.meetBookSubjectEdit.setEnabled(true);
                            AppHelpers.setEditBackground(settings, R.drawable.color_edittext, settings.meetBookSubjectEdit);
                            edit8.putString("bookroomState", "true");
                        } else {
                            View inflate = LayoutInflater.from(settings).inflate(R.layout.confirmation_box_grey, null);
                            TextView textView = (TextView) inflate.findViewById(R.id.message);
                            Button button = (Button) inflate.findViewById(R.id.ok);
                            Button button2 = (Button) inflate.findViewById(R.id.cancel);
                            textView.setText(settings.getString(R.string.rearrangeCompanyLogoMessage));
                            button.setText(settings.getString(R.string.keepButtonsMessage));
                            button2.setText(settings.getString(R.string.deactivateButtonsMessage));
                            // The dialog is not cancelable, so it is closed only through its two
                            // buttons. Their listeners get the same dialog and, for the keep
                            // button, the uncommitted editor.
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settings.self);
                            f6 alertParams = alertDialogBuilder.params;
                            alertParams.view = inflate;
                            alertParams.cancelable = false;
                            Dialog create = alertDialogBuilder.create();
                            // The byte 1 given to both listeners marks the booking case. Case 8
                            // passes 0 to the same listener types.
                            button2.setOnClickListener(new MultiClickListener(this, create, (byte) 1));
                            button.setOnClickListener(new ActionClickListener(this, create, edit8, (byte) 1));
                            create.show();
                        }
                    } else {
                        edit8.putString("bookroomState", "false");
                        settings.meetBookSubjectEdit.setEnabled(false);
                        AppHelpers.setEditBackground(settings, R.drawable.color_edittext_disabled, settings.meetBookSubjectEdit);
                    }
                    edit8.commit();
                    return;
                }
                settings.bookRoomSwitch.setChecked(false);
                settings.startActivity(new Intent(settings.getApplicationContext(), PriceInfo.class));
                return;
            case 8:
                SharedPreferences.Editor edit9 = settings.getSharedPreferences("MyPreferenceFile", 0).edit();
                // The release feature follows the same logo-only check as booking, but it touches
                // no edit field.
                if ("true".equalsIgnoreCase(sharedPreferences.getString("releasePurchased", "false")) || "".equalsIgnoreCase(sharedPreferences.getString("releasePurchased", "false"))) {
                    if (z) {
                        if (!settings.displayOnlyLogoSwitch.isChecked()) {
                            edit9.putString("releaseState", "true");
                        } else {
                            View inflate2 = LayoutInflater.from(settings).inflate(R.layout.confirmation_box_grey, null);
                            TextView textView2 = (TextView) inflate2.findViewById(R.id.message);
                            Button button3 = (Button) inflate2.findViewById(R.id.ok);
                            Button button4 = (Button) inflate2.findViewById(R.id.cancel);
                            textView2.setText(settings.getString(R.string.rearrangeCompanyLogoMessage));
                            button3.setText(settings.getString(R.string.keepButtonsMessage));
                            button4.setText(settings.getString(R.string.deactivateButtonsMessage));
                            AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(settings.self);
                            f6 alertParams2 = alertDialogBuilder2.params;
                            alertParams2.cancelable = false;
                            alertParams2.view = inflate2;
                            Dialog create2 = alertDialogBuilder2.create();
                            // Byte 0 marks the release case for both dialog button listeners.
                            button4.setOnClickListener(new MultiClickListener(this, create2, (byte) 0));
                            button3.setOnClickListener(new ActionClickListener(this, create2, edit9, (byte) 0));
                            create2.show();
                        }
                    } else {
                        edit9.putString("releaseState", "false");
                    }
                    edit9.commit();
                    return;
                }
                settings.releaseSwitch.setChecked(false);
                settings.startActivity(new Intent(settings.getApplicationContext(), PriceInfo.class));
                return;
            default:
                SharedPreferences.Editor edit10 = settings.getSharedPreferences("MyPreferenceFile", 0).edit();
                // The default branch handles the screen on/off timer. Every switchId outside 0 to
                // 8 lands here.
                if ("true".equalsIgnoreCase(sharedPreferences.getString("screenOnOffTimerPurchased", "false")) || "".equalsIgnoreCase(sharedPreferences.getString("screenOnOffTimerPurchased", "false"))) {
                    if (z) {
                        // Settings.System.canWrite reports whether the app may change system
                        // settings. The timer is enabled only when it can, because it needs to
                        // write screen_off_timeout.
                        if (Settings.System.canWrite(settings)) {
                            edit10.putString("screenOnOffTimerState", "true");
                            settings.screenOnTimeText.setEnabled(true);
                            AppHelpers.setViewBackground(settings, R.drawable.color_edittext, settings.screenOnTimeText);
                            settings.screenOffTimeText.setEnabled(true);
                            AppHelpers.setViewBackground(settings, R.drawable.color_edittext, settings.screenOffTimeText);
                        } else {
                            // Without the write-settings permission the user is asked to grant it first.
                            AlertDialogBuilder alertDialogBuilder3 = new AlertDialogBuilder(settings);
                            f6 alertParams3 = alertDialogBuilder3.params;
                            alertParams3.cancelable = false;
                            alertParams3.message = settings.getString(R.string.AdminSettingsMessage40);
                            // The OK button's handling is left to DialogClickListener2, tagged
                            // with byte 9.
                            alertDialogBuilder3.setPositiveButton(settings.okButtonLabel, new DialogClickListener2(this, (byte) 9));
                            ConnectionAlertDialog create3 = alertDialogBuilder3.create();
                            create3.show();
                            // The message view and the positive button are looked up only after
                            // show(), because an AlertDialog creates its content views when it is
                            // shown.
                            TextView textView3 = (TextView) AppHelpers.findViewSafe(create3, android.R.id.message);
                            LinearLayout.LayoutParams makeLayoutParams = AppHelpers.makeLayoutParams(textView3, 20.0f, -2, -2);
                            makeLayoutParams.setMargins(20, 20, 10, 0);
                            Button createButton = AppHelpers.createButton(create3, -1, 20.0f, makeLayoutParams);
                            createButton.setPadding(20, 0, 20, 0);
                            AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, createButton, "#ffffff");
                            // The switch is reset while permission is missing, and
                            // screenOnOffTimerState is not written, so the stored state is
                            // unchanged.
                            this.settings.screenOnOffTimerSwitch.setChecked(false);
                        }
                    } else {
                        // Restore a one hour screen-off timeout when the timer is switched off.
                        try {
                            // The permission is checked again before writing the system setting.
                            // If the write fails, the exception is logged and the branch still
                            // stores "false" and disables both time fields.
                            if (Settings.System.canWrite(settings)) {
                                Settings.System.putInt(settings.getContentResolver(), "screen_off_timeout", 3600000);
                                Log.d("screenOnOffTimer", " screenOffTimeoutDefault:  Android 6+ " + Settings.System.getInt(settings.getContentResolver(), "screen_off_timeout"));
                            }
                        } catch (Exception e) {
                            Log.d("screenOnOffTimer", " exc:  " + e);
                            e.printStackTrace();
                        }
                        // The state is stored as "false" whether or not the system timeout write
                        // succeeded.
                        edit10.putString("screenOnOffTimerState", "false");
                        settings.screenOnTimeText.setEnabled(false);
                        AppHelpers.setViewBackground(settings, R.drawable.color_edittext_disabled, settings.screenOnTimeText);
                        settings.screenOffTimeText.setEnabled(false);
                        AppHelpers.setViewBackground(settings, R.drawable.color_edittext_disabled, settings.screenOffTimeText);
                    }
                    edit10.commit();
                    return;
                }
                settings.screenOnOffTimerSwitch.setChecked(false);
                settings.startActivity(new Intent(settings.getApplicationContext(), PriceInfo.class));
                return;
        }
    }
}
