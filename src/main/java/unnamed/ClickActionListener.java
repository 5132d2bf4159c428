/*
 * Handles a dialog button press from the admin settings screen in one of three ways, chosen by the
 * mode byte given at construction. Its branches share state through SharedPreferences and through
 * the static enable flags on the kiosk service classes, and two of them end by starting
 * MainActivity. Mode 0 opens a further non-cancelable dialog whose OK button is wired back to this
 * listener through DialogClickListener2. The casts of target and payload happen only at click
 * time, so the constructor must be given types that match the mode.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.KioskJobService;
import mibeto.roomdisplay.powerbutton.KioskService;

/**
 * Shared dialog click listener; {@link #mode} decides how {@link #target} and {@link #payload}
 * are interpreted:
 * <li> 0: clears the app password ({@link #target} holds the settings screen, {@link #payload} is a preferences editor).
 * <li> 1: sets the app password, mails the kiosk access notice and returns to {@link MainActivity}.
 * <li> otherwise: switches to the demo Exchange account if the dialog text asks for it.
 */
public final class ClickActionListener implements DialogInterface.OnClickListener
{
    /**
     * Selects the branch executed in {@link #onClick(DialogInterface, int)}.
     */
    public final byte mode;
    /**
     * Meaning depends on mode: in mode 0 an AdminSettingsActionListener, in mode 1 and the default branch the
     * Admin_Settings screen itself.
     */
    public final Object target;
    /**
     * Modes 0 and 1 cast this to a SharedPreferences.Editor. The default branch casts it to
     * Spanned and tests its text, so a wrong type for the mode fails with a ClassCastException
     * when the button is pressed.
     */
    public final Object payload;

    /**
     * Stores its arguments without checks, and any mismatch between mode and argument types only
     * shows up in onClick.
     */
    public ClickActionListener(Object target, Object payload, byte mode)
    {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The pressed-button index in which is not consulted, and only mode selects the behaviour.
     */
    @Override
    public final void onClick(DialogInterface dialogBox, int which)
    {
        // Any byte other than 0 or 1, for example 2 or -1, goes to the default branch.
        switch(mode)
        {
            case 0:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) payload;
                final Admin_Settings mActivity = ((AdminSettingsActionListener)target).settings;
                // API 26 (O) and above use the job-based kiosk flag, and older versions use the
                // plain service flag. Only the flag for the running version is cleared.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    KioskJobService.isEnabled = false;
                } else {
                    KioskService.isEnabled = false;
                }

                // An empty string is stored rather than removing the key, together with a
                // status-changed marker of "true" and a menu-bar state of "false".
                editor.putString("aap_password", "");
                editor.putString("app_password_status_changed", "true");
                editor.putString("hideMenuBarState", "false");
                // The switch is unchecked before it is hidden, so the UI matches the "false"
                // menu-bar state written above.
                mActivity.hideMenuBarSwitch.setChecked(false);

                mActivity.hideMenuBarSwitch.setVisibility(View.GONE);
                mActivity.hideMenuBarText.setVisibility(View.GONE);
                mActivity.helpButton23.setVisibility(View.GONE);
                // apply() persists all three puts above in one batch, without blocking the click
                // handler.
                editor.apply();


                AlertDialogBuilder builder=new AlertDialogBuilder(mActivity);

                // Title, message and cancelability are set directly on the builder's parameters
                AlertDialogParams alertParams = (AlertDialogParams) builder.params;
                alertParams.cancelable = false;
                alertParams.title = mActivity.getString(R.string.AdminSettingsToast9);
                alertParams.message = mActivity.getString(R.string.AdminSettingsMessage22);
                // The only button set on this dialog is this positive button, and cancelable is
                // false above.
                builder.setPositiveButton(mActivity.okButtonLabel, new DialogClickListener2(this ,(byte)0));

                //Creating dialog box
                AppAlertDialog dialog  = builder.create();
                dialog.show();
                // The message view and the positive button are looked up after show(). Both are
                // styled with 20.0f and wrap-content sizing, using margins of left 20, top 20,
                // right 10 and bottom 0.
                TextView textView = (TextView) AppHelpers.findViewInDialog(dialog, android.R.id.message);
                LinearLayout.LayoutParams lp = AppHelpers.makeLayoutParams(textView, 20.0f, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(20,20, 10,0);
                Button btn = AppHelpers.styleDialogButton(dialog, DialogInterface.BUTTON_POSITIVE,20.0F, lp);
                btn.setPadding(20, 0,20,0);
                AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, btn, "#ffffff");

                break;

            // Mode 1 dismisses its dialog first, then carries on to save the settings even if the
            // email step throws.
            case 1:
                SharedPreferences.Editor editor1 = (SharedPreferences.Editor) payload;
                dialogBox.dismiss();
                Admin_Settings mActivity1 = (Admin_Settings) target;
                try{
                    final SharedPreferences mySharedPreferenceFile = mActivity1.getSharedPreferences("MyPreferenceFile",
                            Context.MODE_PRIVATE);
                    // Missing keys default to "", so with nothing saved the recipient and both
                    // placeholders become empty strings.
                    final String mailGunMail = mySharedPreferenceFile.getString("aap_email_adminSetting", "");
                    final String uid = mySharedPreferenceFile.getString("aap_UserID", "");
                    final String roomName = mySharedPreferenceFile.getString("roomName", "");

                    // {ROOM_NAME} and {UID} in the localized body are replaced with the stored
                    // values. For example, room "Board" turns "Room {ROOM_NAME}" into "Room
                    // Board". The other resource strings are appended as HTML lines and two links.
                    String email = mActivity1.getString(R.string.AdminSettingsKioskAccessStepEmailBody)
                            .replace("{ROOM_NAME}",roomName)
                            .replace("{UID}",uid) + "<br/>"
                            + mActivity1.getString(R.string.AdminSettingsEmailMessage7)+ "<br>"
                            + "<b> "+ mActivity1.getString(R.string.AdminSettingsEmailMessage8)+"</b>" + "<br/>"
                            + mActivity1.getString(R.string.AdminSettingsEmailMessage9) + " "
                            + "<a href=" + mActivity1.getString(R.string.AdminSettingsEmailMessage10) + ">"
                            + mActivity1.getString(R.string.AdminSettingsEmailMessage11) + ""
                            + "</a>"
                            +"<br/> "
                            + "<a href=" + mActivity1.getString(R.string.AdminSettingsEmailMessage26) + ">"
                            + mActivity1.getString(R.string.AdminSettingsEmailMessage19) + ""
                            + "</a>" + "<br/></p>";
                    // The fragment is wrapped in a complete XHTML document with a UTF-8 content
                    // type.
                    String emailBody = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\""
                            + " \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                            + "</head><body>" + email + "</body></html>";

                    // The arguments are positional: a resource string, the stored mailGunPassword,
                    // the recipient, the subject and then the HTML body.
                    new EmailTask((byte) 0).execute(
                            mActivity1.getString(R.string.AdminSettingsMailGunMessage1),
                            mySharedPreferenceFile.getString("mailGunPassword",""),
                            mailGunMail, mActivity1.getString(R.string.AdminSettingsKioskAccessStepEmailSubject),
                            emailBody);
                }catch (Exception e){
                    // Any exception while building or starting the email is only printed. Kiosk
                    // mode and the password are still saved below.
                    e.printStackTrace();
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    KioskJobService.isEnabled = true;
                } else {
                    KioskService.isEnabled = true;
                }
                // The same typed password is written under both aap_password and
                // saved_app_password.
                editor1.putString("aap_password", mActivity1.password1Edit.getText().toString());
                editor1.putString("saved_app_password", mActivity1.password1Edit.getText().toString());
                editor1.putString("app_password_status_changed", "true");
                editor1.putString("hideMenuBarState", "true");
                mActivity1.hideMenuBarSwitch.setVisibility(View.VISIBLE);
                mActivity1.hideMenuBarText.setVisibility(View.VISIBLE);
                mActivity1.helpButton23.setVisibility(View.VISIBLE);
                mActivity1.hideMenuBarSwitch.setChecked(true);
                // This is a static field on MainActivity, so the email text reaches that activity
                // without being passed in the intent.
                MainActivity.accountEmail = mActivity1.emailEdit.getText().toString();
                System.out.println("App Password updated");
                // commit() writes synchronously, so the values are stored before MainActivity is
                // started below.
                editor1.commit();
                // Focus moves to the second password field, and only if it actually took focus is
                // the soft keyboard for its window hidden.
                mActivity1.password2Edit.requestFocus();

                if (mActivity1.password2Edit.hasFocus()) {
                    InputMethodManager imm = (InputMethodManager) mActivity1.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow((mActivity1.password2Edit.getWindowToken()), 0);
                }

                Toast.makeText(mActivity1.getApplicationContext(), mActivity1.getString(R.string.AdminSettingsToast2), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(mActivity1.getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                mActivity1.startActivity(intent);
                break;

            // Here payload is the dialog's message text and target is the settings screen. Nothing
            // happens beyond dismissal unless that text contains the AdminSettingsMessage39
            // string.
            default:
                dialogBox.dismiss();
                if (((Spanned) payload).toString().contains(((Admin_Settings) target).getString(R.string.AdminSettingsMessage39))) {
                    final SharedPreferences mySharedPreferenceFile = ((Admin_Settings) target).getSharedPreferences("MyPreferenceFile",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = mySharedPreferenceFile.edit();
                    // Switches to the demo connection: LogIn is reset to "false", demoSelected is
                    // set, the connection type becomes "exchange", and the user, URL and password
                    // come from resource strings.
                    editor2.putString("LogIn", "false");
                    editor2.putString("demoSelected", "true");
                    editor2.putString("Save&Exit", "exchange");
                    editor2.putString("ConnSetMainActCheck","false");
                    editor2.putString("ExchangeUser",((Admin_Settings) target).getString(R.string.ConnExchangeUserDemo));
                    editor2.putString("ExchangeUrl",((Admin_Settings) target).getString(R.string.ConnExchangeUrlDemo));
                    editor2.putString("ExchangePwd",((Admin_Settings) target).getString(R.string.ConnExchangePsswdDemo));
                    // apply() updates the in-memory preferences at once, so MainActivity, started
                    // right after, reads the demo values.
                    editor2.apply();
                    Intent intent2 = new Intent(((Admin_Settings) target).getApplicationContext(), MainActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    ((Admin_Settings) target).startActivity(intent2);
                }
                break;
        }
    }
}
