/*
 * Reacts to a settings switch being flipped. The byte given to the constructor fixes which option
 * this listener serves. onCheckedChanged first reads that option's purchase flag from the supplied
 * preferences. It then either resets the switch and opens PriceInfo, or stores the new state as a
 * "true"/"false" string through the shared editor. Several options also update views on the
 * Admin_Settings activity or open modal dialogs whose button listeners receive this holder to
 * carry on the flow. Each branch that gets past the purchase check ends with a commit of the
 * editor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;
import mibeto.MeetingRoomSchedule.Toggle;

/**
 * Handles the admin settings switches; the action id selects which option the switch controls.
 * Options that were not purchased uncheck the switch and open the price info screen.
 */
public final class AdminDialogHolder implements CompoundButton.OnCheckedChangeListener{
    /**
     * Selects the branch in onCheckedChanged: 0 to 9 each pick one option, and any other byte
     * value, negative ones included, falls through to the acoustic signal option.
     */
    public final byte actionId;
    public final Admin_Settings settingsActivity;
    /**
     * Every state write goes through this caller-supplied editor, so each commit here also writes
     * any other edits pending on the same editor.
     */
    public final SharedPreferences.Editor editor;
    /**
     * Read here only for the *Purchased flags; no switch state is read back from it in this class.
     */
    public final SharedPreferences preferences;

    /**
     * Only stores its arguments; nothing is read or written until a switch changes.
     */
    public AdminDialogHolder(Admin_Settings activity,SharedPreferences prefs,SharedPreferences.Editor prefsEditor,byte id){
        this.actionId = id;
        this.settingsActivity = activity;
        this.preferences = prefs;
        this.editor = prefsEditor;
    }
    /**
     * s is the new checked state. The switch argument t is not used: the switch to reset is
     * reached through a named field on settingsActivity instead.
     */
    @Override public void onCheckedChanged(CompoundButton t,boolean s){
        switch (this.actionId){
            case 0:
                this.settingsActivity.getSharedPreferences("MyPreferenceFile",Context.MODE_PRIVATE);
                // The option is blocked only when its purchase flag is neither "true" in any
                // letter case nor empty. A key that was never stored reads as the default "false"
                // and so blocks, while a stored "TRUE" lets the change through. The same two-part
                // test guards every case below.
                if (!"true".equalsIgnoreCase(this.preferences.getString("ShowDescriptionFromEventsPurchased",
                        "false"))
                        && !"".equalsIgnoreCase(this.preferences.getString("ShowDescriptionFromEventsPurchased",
                        "false"))) {
                    this.settingsActivity.showDescriptionFromEventSwitch.setChecked(false);
                    this.settingsActivity.startActivity(new Intent(this.settingsActivity.getApplicationContext(),PriceInfo.class));
                }
                else {
                    // The new state is stored as the literal string "true" or "false", the same
                    // form the purchase flags are compared in.
                    if (s) {
                        this.editor.putString("ShowDescriptionFromEventsState", "true");
                    }
                    else {
                        this.editor.putString("ShowDescriptionFromEventsState", "false");
                    }
                    // commit writes the pending edits synchronously before the listener returns.
                    this.editor.commit();
                }
                break;
            case 1:
                this.settingsActivity.getSharedPreferences("MyPreferenceFile",Context.MODE_PRIVATE);
                if (!"true".equalsIgnoreCase(this.preferences.getString("ShowOnlyAcceptedEventsPurchased",
                        "false"))
                        && !"".equalsIgnoreCase(this.preferences.getString("ShowOnlyAcceptedEventsPurchased", "false"))) {
                    this.settingsActivity.showOnlyAcceptedEventsSwitch.setChecked(false);
                    this.settingsActivity.startActivity(new Intent(this.settingsActivity.getApplicationContext(), PriceInfo.class));
                }
                else {
                    if (s) {
                        this.editor.putString("ShowOnlyAcceptedEventsState", "true");
                    }
                    else {
                        this.editor.putString("ShowOnlyAcceptedEventsState", "false");
                    }
                    this.editor.commit();
                }
                break;
            case 2:
                this.settingsActivity.getSharedPreferences("MyPreferenceFile",Context.MODE_PRIVATE);
                if (!"true".equalsIgnoreCase(this.preferences.getString("dailyBlocksPurchased", "false"))
                        && !"".equalsIgnoreCase(this.preferences.getString("dailyBlocksPurchased", "false"))) {
                    // Only the switch is reset here; the time fields keep whatever visibility and
                    // background they already had.
                    this.settingsActivity.dailyBlocksSwitch.setChecked(false);
                    this.settingsActivity.startActivity(new Intent(this.settingsActivity.getApplicationContext(), PriceInfo.class));
                }
                else {
                    // Turning daily blocks on shows the heading and time field for each of the six
                    // boundaries (morning, afternoon and full-day start and end) and gives the six
                    // time fields the enabled background. Turning it off hides the same twelve
                    // views and gives the time fields the disabled background.
                    if (s) {
                        this.editor.putString("dailyBlocksState", "true");
                        this.settingsActivity.morningStartHeadingText.setVisibility(View.VISIBLE);
                        this.settingsActivity.morningStartTimeText.setVisibility(View.VISIBLE);
                        AppHelpers.setViewBackground(this.settingsActivity,R.drawable.color_edittext,this.settingsActivity.morningStartTimeText);
                        this.settingsActivity.morningEndHeadingText.setVisibility(View.VISIBLE);
                        this.settingsActivity.morningEndTimeText.setVisibility(View.VISIBLE);
                        AppHelpers.setViewBackground(this.settingsActivity,R.drawable.color_edittext,this.settingsActivity.morningEndTimeText);
                        this.settingsActivity.afternoonStartHeadingText.setVisibility(View.VISIBLE);
                        this.settingsActivity.afternoonStartTimeText.setVisibility(View.VISIBLE);
                        AppHelpers.setViewBackground(this.settingsActivity,R.drawable.color_edittext,this.settingsActivity.afternoonStartTimeText);
                        this.settingsActivity.afternoonEndHeadingText.setVisibility(View.VISIBLE);
                        this.settingsActivity.afternoonEndTimeText.setVisibility(View.VISIBLE);
                        AppHelpers.setViewBackground(this.settingsActivity,R.drawable.color_edittext,this.settingsActivity.afternoonEndTimeText);
                        this.settingsActivity.fullDayStartHeadingText.setVisibility(View.VISIBLE);
                        this.settingsActivity.fullDayStartTimeText.setVisibility(View.VISIBLE);
                        AppHelpers.setViewBackground(this.settingsActivity,R.drawable.color_edittext,this.settingsActivity.fullDayStartTimeText);
                        this.settingsActivity.fullDayEndHeadingText.setVisibility(View.VISIBLE);
                        this.settingsActivity.fullDayEndTimeText.setVisibility(View.VISIBLE);
                        AppHelpers.setViewBackground(this.settingsActivity,R.drawable.color_edittext,this.settingsActivity.fullDayEndTimeText);
                    }
                    else {
                        this.editor.putString("dailyBlocksState", "false");
                        this.settingsActivity.morningStartHeadingText.setVisibility(View.GONE);
                        this.settingsActivity.morningStartTimeText.setVisibility(View.GONE);
                        AppHelpers.setViewBackground(this.settingsActivity,R.drawable.color_edittext_disabled,this.settingsActivity.morningStartTimeText);
                        this.settingsActivity.morningEndHeadingText.setVisibility(View.GONE);
                        this.settingsActivity.morningEndTimeText.setVisibility(View.GONE);
                        AppHelpers.setViewBackground(this.settingsActivity,R.drawable.color_edittext_disabled,this.settingsActivity.morningEndTimeText);
                        this.settingsActivity.afternoonStartHeadingText.setVisibility(View.GONE);
                        this.settingsActivity.afternoonStartTimeText.setVisibility(View.GONE);
                        AppHelpers.setViewBackground(this.settingsActivity,R.drawable.color_edittext_disabled,this.settingsActivity.afternoonStartTimeText);
                        this.settingsActivity.afternoonEndHeadingText.setVisibility(View.GONE);
                        this.settingsActivity.afternoonEndTimeText.setVisibility(View.GONE);
                        AppHelpers.setViewBackground(this.settingsActivity,R.drawable.color_edittext_disabled,this.settingsActivity.afternoonEndTimeText);
                        this.settingsActivity.fullDayStartHeadingText.setVisibility(View.GONE);
                        this.settingsActivity.fullDayStartTimeText.setVisibility(View.GONE);
                        AppHelpers.setViewBackground(this.settingsActivity,R.drawable.color_edittext_disabled,this.settingsActivity.fullDayStartTimeText);
                        this.settingsActivity.fullDayEndTimeText.setVisibility(View.GONE);
                        this.settingsActivity.fullDayEndHeadingText.setVisibility(View.GONE);
                        AppHelpers.setViewBackground(this.settingsActivity,R.drawable.color_edittext_disabled,this.settingsActivity.fullDayEndTimeText);
                    }
                    this.editor.commit();
                }
                break;
            case 3:
                // The regular-events count is read from MyPreferenceFile, defaulting to "1", and
                // kept on the activity. It picks the check-in flow below.
                this.settingsActivity.noOfRegularEvents = this.settingsActivity.getSharedPreferences("MyPreferenceFile",Context.MODE_PRIVATE).getString("NoOfRegularEvents","1");
                if (!"true".equalsIgnoreCase(this.preferences.getString("checkInPurchased", "false"))
                        && !"".equalsIgnoreCase(this.preferences.getString("checkInPurchased", "false"))) {
                    // Besides resetting the switch, the auto release spinner is disabled and its
                    // layout gets the disabled background, so the dependent control is not left
                    // usable.
                    this.settingsActivity.checkInSwitch.setChecked(false);
                    this.settingsActivity.autoReleaseSpinner.setEnabled(false);
                    this.settingsActivity.autoReleaseLayout.setBackground(this.settingsActivity.getResources().getDrawable(R.drawable.rounded_corner_default_disabled));
                    this.settingsActivity.startActivity(new Intent(this.settingsActivity.getApplicationContext(),PriceInfo.class));
                }
                else {
                    if (s) {
                        // With exactly one regular event, check-in is switched on at once. With
                        // more than one, the choice goes to a confirmation dialog. A count of zero
                        // or below takes neither path, so nothing is stored for check-in before
                        // the commit. A stored value that is not an integer makes parseInt throw
                        // NumberFormatException, which is not caught in this method.
                        if (Integer.parseInt(this.settingsActivity.noOfRegularEvents) == 1){
                            // With Toggle.debugBuild, auto release is switched off and stored as
                            // "false". Otherwise an information dialog is shown and auto release
                            // is stored as "true".
                            if(Toggle.debugBuild) {
                                this.settingsActivity.autoReleaseSpinner.setEnabled(false);
                                AppHelpers.setLayoutBackground(this.settingsActivity,R.drawable.rounded_corner_default_disabled,this.settingsActivity.autoReleaseLayout);
                                this.editor.putString("autoReleaseState","false");
                                this.editor.apply();
                            } else {
                                AlertDialogBuilder dialogBuilder;

                                // The notice is marked not cancelable and its OK press is handled
                                // by DialogClickListener2 with this holder and code 4.
                                dialogBuilder = new AlertDialogBuilder(this.settingsActivity);
                                ((AlertParams) dialogBuilder.params).cancelable = false;
                                ((AlertParams) dialogBuilder.params).message = this.settingsActivity.getString(R.string.AdminSettingsMessage5);
                                dialogBuilder.setPositiveButton(this.settingsActivity.okButtonLabel,new DialogClickListener2(this, (byte)4));
                                AlertDialog alertDialog = dialogBuilder.create();
                                alertDialog.show();
                                // The message text and positive button are styled after show():
                                // text size 20, margins 20, 20, 10, 0, horizontal padding 20, and
                                // a gray rounded background with white text. The two -2 arguments
                                // are the WRAP_CONTENT value that later dialogs pass by name.
                                TextView textView = (TextView) AppHelpers.findViewSafe(alertDialog, android.R.id.message);
                                LinearLayout.LayoutParams layoutParams = AppHelpers.makeLayoutParams(textView, 20.0F, -2, -2);
                                layoutParams.setMargins(20, 20, 10, 0);
                                Button button = AppHelpers.createButton(alertDialog, Dialog.BUTTON_POSITIVE, 20.0F,layoutParams);
                                button.setPadding(20, 0, 20, 0);
                                AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, button, "#ffffff");
                                this.editor.putString("autoReleaseState", "true");
                            }
                            // On this path check-in and the logo-only display are kept apart: the
                            // logo switch is unchecked and its state stored as "false". apply
                            // queues the writes, and the commit after the branch writes them
                            // synchronously.
                            this.editor.putString("checkInState", "true");
                            this.settingsActivity.displayOnlyLogoSwitch.setChecked(false);
                            this.editor.putString("rearrangeCompanyLogoState","false");
                            this.editor.apply();
                        } else if (Integer.parseInt(this.settingsActivity.noOfRegularEvents) > 1){
                            // More than one regular event: a grey confirmation layout is inflated
                            // and its ok/cancel buttons are relabelled as check-in on and off. The
                            // dialog is not cancelable, so one of the two buttons must be pressed.
                            // Each button gets a CheckInDialogClickListener with this holder, the
                            // dialog, and 0 for off or 1 for on. No check-in state is written on
                            // this path before the commit below.
                            LayoutInflater inflater = LayoutInflater.from(this.settingsActivity);
                            View confirmBox = inflater.inflate(R.layout.confirmation_box_grey,null);
                            TextView message = confirmBox.findViewById(R.id.message);
                            Button checkInOn = confirmBox.findViewById(R.id.ok);
                            Button checkInOff = confirmBox.findViewById(R.id.cancel);
                            message.setText(this.settingsActivity.getString(R.string.AdminSettingsMessage7));
                            checkInOn.setText(this.settingsActivity.getString(R.string.AdminSettingsCheckInON));
                            checkInOff.setText(this.settingsActivity.getString(R.string.AdminSettingsCheckInOff));
                            AlertDialogBuilder builder =  new AlertDialogBuilder(settingsActivity.self);
                            AlertParams ap = (AlertParams) builder.params;
                            ap.view = confirmBox;
                            ((AlertParams) builder.params).cancelable = false;
                            AlertDialog dialog = builder.create();
                            checkInOff.setOnClickListener(new CheckInDialogClickListener(this, dialog, (byte) 0));
                            checkInOn.setOnClickListener(new CheckInDialogClickListener(this, dialog, (byte) 1));
                            dialog.show();
                        }

                    }
                    else {
                        // Turning check-in off also stores auto release as off, disables its
                        // spinner and greys its layout, so the two settings stay in step.
                        this.editor.putString("checkInState", "false");
                        this.editor.putString("autoReleaseState", "false");
                        this.settingsActivity.autoReleaseSpinner.setEnabled(false);
                        AppHelpers.setLayoutBackground(this.settingsActivity,R.drawable.rounded_corner_default_disabled,this.settingsActivity.autoReleaseLayout);
                    }
                    this.editor.commit();
                }
                break;
            case 4:
                this.settingsActivity.getSharedPreferences("MyPreferenceFile",Context.MODE_PRIVATE);
                if (!"true".equalsIgnoreCase(this.preferences.getString("organizerPurchased", "false"))
                        && !"".equalsIgnoreCase(this.preferences.getString("organizerPurchased", "false"))) {
                    this.settingsActivity.organizerSwitch.setChecked(false);
                    this.settingsActivity.startActivity(new Intent(this.settingsActivity.getApplicationContext(), PriceInfo.class));
                }
                else {
                    if (s) {
                        // Enabling the organizer option shows a non-cancelable notice, answered
                        // through DialogClickListener2 with code 5 and styled like the check-in
                        // notice. The state is stored as "true" as soon as the dialog is shown,
                        // not when OK is pressed.
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this.settingsActivity);
                        ((AlertParams) dialogBuilder.params).cancelable = false;
                        ((AlertParams) dialogBuilder.params).message = this.settingsActivity.getString(R.string.AdminSettingsMessage48);
                        dialogBuilder.setPositiveButton(this.settingsActivity.okButtonLabel,new DialogClickListener2(this, (byte)5));
                        AlertDialog alertDialog = dialogBuilder.create();
                        alertDialog.show();
                        TextView textView = (TextView) AppHelpers.findViewSafe(alertDialog, android.R.id.message);
                        LinearLayout.LayoutParams layoutParams = AppHelpers.makeLayoutParams(textView, 20.0F, -2, -2);
                        layoutParams.setMargins(20, 20, 10, 0);
                        Button button = AppHelpers.createButton(alertDialog, Dialog.BUTTON_POSITIVE, 20.0F,layoutParams);
                        button.setPadding(20, 0, 20, 0);
                        AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, button, "#ffffff");
                        this.editor.putString("organizerState", "true");
                    }
                    else {
                        this.editor.putString("organizerState", "false");
                    }
                    this.editor.commit();
                }
                break;
            case 5:
                this.settingsActivity.getSharedPreferences("MyPreferenceFile",Context.MODE_PRIVATE);
                if (!"true".equalsIgnoreCase(this.preferences.getString("attendeesPurchased", "false"))
                        && !"".equalsIgnoreCase(this.preferences.getString("attendeesPurchased", "false"))) {
                    this.settingsActivity.attendeesSwitch.setChecked(false);
                    this.settingsActivity.startActivity(new Intent(this.settingsActivity.getApplicationContext(), PriceInfo.class));
                }
                else {
                    if (s) {
                        // Same pattern as the organizer notice, with DialogClickListener2 code 6;
                        // the attendees state is stored as "true" without waiting for OK.
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this.settingsActivity);
                        ((AlertParams) dialogBuilder.params).cancelable = false;
                        ((AlertParams) dialogBuilder.params).message = this.settingsActivity.getString(R.string.AdminSettingsMessage18);
                        dialogBuilder.setPositiveButton(this.settingsActivity.okButtonLabel, new DialogClickListener2(this, (byte)6));
                        AlertDialog alertDialog = dialogBuilder.create();
                        alertDialog.show();
                        TextView textView = (TextView) AppHelpers.findViewSafe(alertDialog, android.R.id.message);
                        LinearLayout.LayoutParams layoutParams = AppHelpers.makeLayoutParams(textView, 20.0F, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(20, 20, 10, 0);
                        Button button = AppHelpers.createButton(alertDialog, DialogInterface.BUTTON_POSITIVE, 20.0F,layoutParams);
                        button.setPadding(20, 0, 20, 0);
                        AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, button, "#ffffff");
                        this.editor.putString("attendeesState", "true");
                    }
                    else {
                        this.editor.putString("attendeesState", "false");
                    }
                    this.editor.commit();
                }
                break;
            case 6:
                if (!"true".equalsIgnoreCase(this.preferences.getString("LedStripsPurchased", "false"))
                        && !"".equalsIgnoreCase(this.preferences.getString("LedStripsPurchased", "false"))) {
                    // A blocked LED strips option also disables the sports spinner and greys its
                    // layout, matching the off state set below.
                    this.settingsActivity.ledStripsSwitch.setChecked(false);
                    this.settingsActivity.sportsSpinner.setEnabled(false);
                    this.settingsActivity.ledStripsLayout.setBackground(this.settingsActivity.getResources().getDrawable(R.drawable.rounded_corner_default_disabled));
                    this.settingsActivity.startActivity(new Intent(this.settingsActivity.getApplicationContext(), PriceInfo.class));
                }
                else {
                    if (s) {
                        // The state is mirrored into the activity's ledStripsState field as well
                        // as the editor. The sports spinner and its layout background are switched
                        // on or off with it.
                        this.editor.putString("LedStripsState", "true");
                        this.settingsActivity.ledStripsState = "true";
                        this.settingsActivity.sportsSpinner.setEnabled(true);
                        AppHelpers.setLayoutBackground(this.settingsActivity,R.drawable.rounded_corner_default,this.settingsActivity.ledStripsLayout);
                    }
                    else {
                        this.editor.putString("LedStripsState", "false");
                        this.settingsActivity.ledStripsState = "false";
                        this.settingsActivity.sportsSpinner.setEnabled(false);
                        AppHelpers.setLayoutBackground(this.settingsActivity,R.drawable.rounded_corner_default_disabled,this.settingsActivity.ledStripsLayout);
                    }
                    this.editor.commit();
                }
                break;
            case 7:
                if (!"true".equalsIgnoreCase(this.preferences.getString("rfidAuthPurchased", "false"))
                        && !"".equalsIgnoreCase(this.preferences.getString("rfidAuthPurchased", "false"))) {
                    this.settingsActivity.rfidAuthSwitch.setChecked(false);
                    this.settingsActivity.startActivity(new Intent(this.settingsActivity.getApplicationContext(), PriceInfo.class));
                }
                else {
                    if (s) {
                        try {
                            // getDefaultAdapter returns null when the device has no NFC support.
                            // In that case a toast is shown, the state is stored and mirrored as
                            // "false", and the switch is unchecked again.
                            if (NfcAdapter.getDefaultAdapter(this.settingsActivity.self) != null) {
                                // With NFC present but no RFID users loaded (list null or empty),
                                // a notice is shown through DialogClickListener2 code 8 and
                                // nothing is stored. Only when users exist is the option stored
                                // and mirrored as on.
                                if(MainActivity.rfidUsers == null || MainActivity.rfidUsers.size() == 0){
                                    AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this.settingsActivity);
                                    ((AlertParams) dialogBuilder.params).cancelable = false;
                                    ((AlertParams) dialogBuilder.params).message = settingsActivity.getString(R.string.AdminSettingsMessage50);
                                    dialogBuilder.setPositiveButton(settingsActivity.okButtonLabel, new DialogClickListener2(this, (byte) 8));
                                    AlertDialog alert2 = dialogBuilder.create();
                                    alert2.show();
                                    alert2.getWindow().getAttributes();
                                    TextView messageText = alert2.findViewById(android.R.id.message);
                                    messageText.setTextSize(20);
                                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params1.setMargins(20, 20,10, 0);
                                    Button button = alert2.getButton(Dialog.BUTTON_POSITIVE);
                                    button.setTextSize(20);
                                    button.setLayoutParams(params1);
                                    button.setPadding(20, 0, 20, 0);
                                    button.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
                                    button.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#ffffff"))));
                                }else {
                                    this.editor.putString("rfidAuthState", "true");
                                    this.settingsActivity.rfidAuthState = "true";
                                }
                            }
                            else {
                                // Duration 1 is Toast.LENGTH_LONG.
                                Toast.makeText(this.settingsActivity.getApplicationContext(), this.settingsActivity.getString(R.string.AdminSettingsToast16),1).show();
                                this.editor.putString("rfidAuthState", "false");
                                this.settingsActivity.rfidAuthState = "false";
                                this.settingsActivity.rfidAuthSwitch.setChecked(false);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    else {
                        this.editor.putString("rfidAuthState", "false");
                        this.settingsActivity.rfidAuthState = "false";
                    }
                    this.editor.commit();
                }
                break;
            case 8:
                this.settingsActivity.getSharedPreferences("MyPreferenceFile",Context.MODE_PRIVATE);
                if (!"true".equalsIgnoreCase(this.preferences.getString("attendeeInfoOnScreenPurchased","false"))
                        && !"".equalsIgnoreCase(this.preferences.getString("attendeeInfoOnScreenPurchased","false"))) {
                    this.settingsActivity.displayAttendeesSwitch.setChecked(false);
                    this.settingsActivity.startActivity(new Intent(this.settingsActivity.getApplicationContext(),PriceInfo.class));
                }
                else {
                    if (s) {
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this.settingsActivity);
                        ((AlertParams) dialogBuilder.params).cancelable = false;
                        ((AlertParams) dialogBuilder.params).message = this.settingsActivity.getString(R.string.AdminSettingsMessageDisplayAttendeesSwitch);
                        // Unlike the other notices, OK here is handled by a DialogCancelListener
                        // with code 4, which gets no reference to this holder. The state is again
                        // stored as "true" when the dialog is shown.
                        dialogBuilder.setPositiveButton(this.settingsActivity.okButtonLabel,new DialogCancelListener((byte) 4));
                        AlertDialog alertDialog = dialogBuilder.create();
                        alertDialog.show();
                        TextView textView = (TextView) AppHelpers.findViewSafe(alertDialog, android.R.id.message);
                        LinearLayout.LayoutParams layoutParams = AppHelpers.makeLayoutParams(textView, 20.0F, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(20, 20, 10, 0);
                        Button button = AppHelpers.createButton(alertDialog, Dialog.BUTTON_POSITIVE, 20.0F,layoutParams);
                        button.setPadding(20, 0, 20, 0);
                        AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, button, "#ffffff");
                        this.editor.putString("attendeeInfoOnScreenState", "true");
                    }
                    else {
                        this.editor.putString("attendeeInfoOnScreenState", "false");
                    }
                    this.editor.commit();
                }
                break;
            case 9:
                this.settingsActivity.getSharedPreferences("MyPreferenceFile",Context.MODE_PRIVATE);
                if(!"true".equalsIgnoreCase(this.preferences.getString("rearrangeCompanyLogoPurchased","false"))
                        && !"".equalsIgnoreCase(this.preferences.getString("rearrangeCompanyLogoPurchased","false"))){
                    this.settingsActivity.displayOnlyLogoSwitch.setChecked(false);
                    this.settingsActivity.startActivity(new Intent(this.settingsActivity.getApplicationContext(),PriceInfo.class));
                } else{
                    if(s){
                        // Logo-only mode conflicts with the book room, release and check-in
                        // buttons. If any of them is on, a non-cancelable confirmation asks
                        // whether to keep or deactivate them, through RearrangeDialogClickListener
                        // with 1 for keep and 0 for deactivate. No state is written on this path.
                        if(this.settingsActivity.bookRoomSwitch.isChecked() || this.settingsActivity.releaseSwitch.isChecked() || this.settingsActivity.checkInSwitch.isChecked()){
                            LayoutInflater inflater = LayoutInflater.from(this.settingsActivity);
                            View confirmBox = inflater.inflate(R.layout.confirmation_box_grey,null);
                            TextView message = confirmBox.findViewById(R.id.message);
                            Button keepButtons = confirmBox.findViewById(R.id.ok);
                            Button deactivateButtons = confirmBox.findViewById(R.id.cancel);
                            message.setText(this.settingsActivity.getString(R.string.rearrangeCompanyLogoMessage));
                            keepButtons.setText(this.settingsActivity.getString(R.string.keepButtonsMessage));
                            deactivateButtons.setText(this.settingsActivity.getString(R.string.deactivateButtonsMessage));
                            AlertDialogBuilder builder =  new AlertDialogBuilder(settingsActivity.self);
                            AlertParams ap = (AlertParams) builder.params;
                            ap.view = confirmBox;
                            ((AlertParams) builder.params).cancelable = false;
                            AlertDialog dialog2 = builder.create();
                            deactivateButtons.setOnClickListener(new RearrangeDialogClickListener(this, dialog2, (byte) 0));
                            keepButtons.setOnClickListener(new RearrangeDialogClickListener(this, dialog2, (byte) 1));
                            dialog2.show();
                        }else {
                            // With none of those buttons on, the mode is stored right away and the
                            // activity's saveOldStates is called after the write.
                            this.editor.putString("rearrangeCompanyLogoState", "true");
                            this.editor.apply();
                            this.editor.commit();
                            this.settingsActivity.saveOldStates();
                        }
                    } else {
                        this.editor.putString("rearrangeCompanyLogoState","false");
                        // Restore the button states saved before the company logo was rearranged
                        SharedPreferences savedPreferences = this.settingsActivity.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
                        // These restores go through a second editor obtained from MyPreferenceFile
                        // and are applied asynchronously, while the logo state itself goes through
                        // this.editor and is committed after the branch.
                        SharedPreferences.Editor savedEditor = savedPreferences.edit();
                        // Each button is restored from its *OldState key. If that key is missing,
                        // the current state key is used, and if both are missing the default is
                        // "true". For example, with no bookRoomOldState and bookroomState "false",
                        // book room is restored as off: the switch is unchecked and the subject
                        // field is disabled and greyed.
                        if ("true".equalsIgnoreCase(savedPreferences.getString("bookRoomOldState",
                                savedPreferences.getString("bookroomState", "true")))) {
                            savedEditor.putString("bookroomState", "true");
                            this.settingsActivity.bookRoomSwitch.setChecked(true);
                            this.settingsActivity.meetBookSubjectEdit.setEnabled(true);
                            AppHelpers.setEditBackground(this.settingsActivity, R.drawable.color_edittext, this.settingsActivity.meetBookSubjectEdit);
                        } else {
                            savedEditor.putString("bookroomState", "false");
                            this.settingsActivity.bookRoomSwitch.setChecked(false);
                            this.settingsActivity.meetBookSubjectEdit.setEnabled(false);
                            AppHelpers.setEditBackground(this.settingsActivity, R.drawable.color_edittext_disabled, this.settingsActivity.meetBookSubjectEdit);
                        }
                        if ("true".equalsIgnoreCase(savedPreferences.getString("releaseOldState",
                                savedPreferences.getString("releaseState", "true")))) {
                            savedEditor.putString("releaseState", "true");
                            this.settingsActivity.releaseSwitch.setChecked(true);
                        } else {
                            savedEditor.putString("releaseState", "false");
                            this.settingsActivity.releaseSwitch.setChecked(false);
                        }
                        // Restoring check-in also sets auto release to the same value and enables
                        // or disables its spinner and layout background with it, following the
                        // same pairing as the check-in case above.
                        if ("true".equalsIgnoreCase(savedPreferences.getString("checkInOldState",
                                savedPreferences.getString("checkInState", "true")))) {
                            savedEditor.putString("checkInState", "true");
                            savedEditor.putString("autoReleaseState", "true");
                            this.settingsActivity.checkInSwitch.setChecked(true);
                            this.settingsActivity.autoReleaseSpinner.setEnabled(true);
                            AppHelpers.setLayoutBackground(this.settingsActivity, R.drawable.rounded_corner_default, this.settingsActivity.autoReleaseLayout);
                        } else {
                            savedEditor.putString("checkInState", "false");
                            savedEditor.putString("autoReleaseState", "false");
                            this.settingsActivity.checkInSwitch.setChecked(false);
                            this.settingsActivity.autoReleaseSpinner.setEnabled(false);
                            AppHelpers.setLayoutBackground(this.settingsActivity, R.drawable.rounded_corner_default_disabled, this.settingsActivity.autoReleaseLayout);
                        }
                        savedEditor.apply();
                    }
                    this.editor.commit();
                }
                break;
            // Reached for every action id not matched above, so any byte outside 0 to 9 controls
            // the acoustic signal option.
            default:
                this.settingsActivity.getSharedPreferences("MyPreferenceFile",Context.MODE_PRIVATE);
                if (!"true".equalsIgnoreCase(this.preferences.getString("acousticSignalPurchased","false"))
                        && !"".equalsIgnoreCase(this.preferences.getString("acousticSignalPurchased","false"))) {
                    this.settingsActivity.acousticSignalSwitch.setChecked(false);
                    this.settingsActivity.startActivity(new Intent(this.settingsActivity.getApplicationContext(),PriceInfo.class));
                }
                else {
                    if (s) {
                        this.editor.putString("acousticSignalState", "true");
                    }
                    else {
                        this.editor.putString("acousticSignalState", "false");
                    }
                    this.editor.commit();
                }
        }
    }
}
