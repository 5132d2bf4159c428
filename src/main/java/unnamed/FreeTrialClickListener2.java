/*
 * Handles clicks on the free-trial controls of the PriceInfo screen. Action 0 opens a
 * non-cancelable dialog: a free-trial confirmation when an email is known, otherwise a
 * registration prompt. Any other action checks the typed activation code against the stored
 * "ActCode1". On a match it saves trial flags and a one-month expiry, unlocks all features, sends
 * a confirmation mail and a feedback mail on background tasks, and restarts MainActivity.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;
import mibeto.MeetingRoomSchedule.Toggle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.time.DateUtils;

public final class FreeTrialClickListener2 implements View.OnClickListener {
    public final PriceInfo info;
    public final SharedPreferences preferences;
    /**
     * Zero selects the dialog branch of onClick, and every other value selects the activation-code
     * branch.
     */
    public final byte action;

    public FreeTrialClickListener2(PriceInfo info, SharedPreferences preferences, byte action) {
        this.action = action;
        this.info = info;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View view) {
        if (this.action == 0) {
            // The literal "empty" marks an unknown user email, and only a known email gets the
            // confirmation dialog with both buttons.
            if (!this.info.userEmail.equals("empty")) {
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.info);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.params;
                // The dialog can't be dismissed by back or outside taps, so the user has to choose
                // a button.
                alertParams.cancelable = false;
                alertParams.title = this.info.getString(R.string.PriceInfoFreeTrialAlertTitle);
                alertDialogBuilder.setNegativeButton(this.info.cancelLabel, new DialogButtonListener2((byte) 0));
                // FreeTrialDialogListener receives this listener and a byte code: 0 here, 1 for
                // the registration dialog further down.
                alertDialogBuilder.setPositiveButton(this.info.okLabel, new FreeTrialDialogListener(this, (byte) 0));
                AppAlertDialog dialog = alertDialogBuilder.create();
                // The buttons are styled after show, and -1 and -2 match Android's DialogInterface
                // positive and negative button ids.
                dialog.show();
                LinearLayout.LayoutParams layoutParams = AppHelpers.makeLayoutParams(
                        (TextView) AppHelpers.findViewSafe(dialog, android.R.id.message), 20.0f, -2, -2);
                layoutParams.setMargins(20, 20, 10, 0);
                Button button = AppHelpers.createButton(dialog, -1, 20.0f, layoutParams);
                button.setPadding(20, 0, 20, 0);
                AppHelpers.styleButton2(R.drawable.rounded_corner_white_backgrnd, button, "#2e7971");
                // The second button gets margins with a zero right margin, unlike the first
                // button's 10.
                layoutParams.setMargins(20, 20, 0, 0);
                button = AppHelpers.createButton(dialog, -2, 20.0f, layoutParams);
                button.setPadding(20, 0, 20, 0);
                AppHelpers.styleButton2(R.drawable.rounded_corner_white_backgrnd, button, "#2e7971");
                return;
            }
            // Path for an unknown email: a registration prompt that has only an OK button.
            AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(this.info);
            AlertParams alertParams = (AlertParams) alertDialogBuilder2.params;
            alertParams.cancelable = false;
            alertParams.title = this.info.getString(R.string.appRegTitle);
            alertDialogBuilder2.setPositiveButton(this.info.okLabel, new FreeTrialDialogListener(this, (byte) 1));
            AppAlertDialog dialog = alertDialogBuilder2.create();
            dialog.show();
            LinearLayout.LayoutParams layoutParams = AppHelpers.makeLayoutParams(
                    (TextView) AppHelpers.findViewSafe(dialog, android.R.id.message), 20.0f, -2, -2);
            layoutParams.setMargins(20, 20, 10, 0);
            Button button = AppHelpers.createButton(dialog, -1, 20.0f, layoutParams);
            button.setPadding(20, 0, 20, 0);
            AppHelpers.styleButton2(R.drawable.rounded_corner_white_backgrnd, button, "#2e7971");
        } else {
            String today;
            // Demo mode is switched on before the code is checked, so it stays on even when the
            // code is rejected.
            this.info.demoMode = Boolean.valueOf(true);
            // The pattern gives a two-digit day, an English three-letter month from Locale.US and
            // a four-digit year, the same as the stored expiry date.
            today = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
            // The empty-input check means a missing "ActCode1", which reads as the default "",
            // can't be matched by leaving the field blank.
            if (!this.info.freeTrialActivationCodeInput.getText().toString().isEmpty() && this.info.freeTrialActivationCodeInput.getText().toString().equals(this.preferences.getString("ActCode1", ""))) {
                SharedPreferences.Editor editor = this.preferences.edit();
                boolean sideLoadEnabled = Toggle.sideLoadEnabled;
                // Adds one calendar month and clamps the day to the target month's length, so day
                // 31 before a 30-day month becomes day 30.
                Date futureDate = DateUtils.addMonths(new Date(), 1);
                // 8 is View.GONE, which hides the code field and both trial buttons so activation
                // can't be repeated from this screen.
                this.info.freeTrialActivationCodeInput.setVisibility(8);
                this.info.freeTrialActivationButton.setVisibility(8);
                this.info.freeTrialButton.setVisibility(8);
                editor.putString("freeTrialActivationCode", "false");
                editor.putString("freeTrialActivationNew", "false");
                editor.putString("FreeTrialButtonPressed", "true");
                editor.putString("premiumStatusFreeTrial", "Yes");
                editor.putString("FreeTrialExpiryDate", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(futureDate));
                editor.apply();
                Log.d("FreeTrialExpiry", "Monthly Premium Purchase Time and Date actual : " + futureDate + "  + current date:  " + new Date());
                this.info.markAllFeaturesPurchased();
                // Allocated here but filled only after the user mail has been dispatched.
                Object[] feedbackMail = new Object[5];
                String feedbackRecipient = this.info.getString(R.string.AdminSettingsEmailMessage1Temp);

                // Confirmation mail to the user
                AsyncTask userMailTask = new MailSendTask((byte) 0);
                // Both mails use the same five slots: slot 0 a string resource, slot 1 the stored
                // "mailGunPassword", slot 2 the recipient, slot 3 the subject and slot 4 the HTML
                // body.
                Object[] objArr = new Object[5];
                objArr[0] = this.info.getString(R.string.AdminSettingsMailGunMessage1);
                objArr[1] = this.info.userPrefs.getString("mailGunPassword", "");
                objArr[2] = this.info.userPrefs.getString("aap_email", "null");
                objArr[3] = this.info.getString(R.string.PriceInfoFreeTrialActivationSub);
                StringBuilder body = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>");
                // Each helper call adds string resources and literal HTML fragments, so the call
                // order is the text order of the mail; anchor fragments opened here are closed by
                // literals in later calls.
                ErrorLogger2.appendStringResource(this.info, R.string.AdminSettingsEmailMessage4, body, "<br/><br/>",
                        R.string.PriceInfoFreeTrialActivationEmailMessage1);
                ErrorLogger2.appendStringResourceBetween(body, "<br/><br/>", this.info, R.string.AdminSettingsEmailMessage27, "  <a href=");
                ErrorLogger2.appendStringResource(this.info, R.string.AdminSettingsEmailMessage28, body, "target=\"_blank\">",
                        R.string.AdminSettingsEmailMessage1Temp);
                body.append("</a><br/><br/>Room Name: ");
                AppHelpers.appendPreference(this.info.userPrefs, "roomName", "", body, "<br/><br/>");
                ErrorLogger2.appendStringResource(this.info, R.string.AdminSettingsEmailMessage7, body, "<br><b> ",
                        R.string.AdminSettingsEmailMessage8);
                ErrorLogger2.appendStringResourceBetween(body, "</b><br/>", this.info, R.string.AdminSettingsEmailMessage9, " <a href=");
                ErrorLogger2.appendStringResource(this.info, R.string.AdminSettingsEmailMessageFreeTrial10, body, ">",
                        R.string.AdminSettingsEmailMessage11);
                ErrorLogger2.appendStringResourceBetween(body, "</a><br/> <a href=", this.info, R.string.AdminSettingsEmailMessageFreeTrial26, ">");
                ErrorLogger2.appendStringResource(this.info, R.string.AdminSettingsEmailMessage19, body, "</a><br/><br/>",
                        R.string.AdminSettingsEmailMessage12);
                ErrorLogger2.appendStringResourceBetween(body, "<br/></p><ul style=\"list-style-type:disc\"> <li>", this.info,
                        R.string.AdminSettingsEmailMessage13, "  <a href=");
                ErrorLogger2.appendStringResource(this.info, R.string.AdminSettingsEmailMessageFreeTrial20, body, "target=\"_blank\">",
                        R.string.AdminSettingsEmailMessage21);
                ErrorLogger2.appendStringResourceBetween(body, "</a></li> <li>", this.info, R.string.AdminSettingsEmailMessage14, "</li> <li>");
                ErrorLogger2.appendStringResource(this.info, R.string.AdminSettingsEmailMessage15, body, "  <a href=",
                        R.string.AdminSettingsEmailMessageFreeTrial23);
                ErrorLogger2.appendStringResourceBetween(body, "target=\"_blank\">", this.info, R.string.AdminSettingsEmailMessage22,
                        "</a> or   <a href=");
                ErrorLogger2.appendStringResource(this.info, R.string.AdminSettingsEmailMessageFreeTrial25, body, "target=\"_blank\">",
                        R.string.AdminSettingsEmailMessage24);
                ErrorLogger2.appendStringResourceBetween(body, "</a></li></ul>", this.info, R.string.AdminSettingsEmailMessage16, "  <a href=");
                ErrorLogger2.appendStringResource(this.info, R.string.AdminSettingsEmailMessage17, body, "target=\"_blank\">",
                        R.string.AdminSettingsEmailMessage18);
                // The closing literal ends the last open anchor and the document before the body
                // is stored in slot 4.
                objArr[4] = body.append("</a><br/></body></html>").toString();
                // execute runs the send on an AsyncTask, so onClick goes on without waiting for
                // delivery.
                userMailTask.execute(objArr);

                // Feedback mail about the activation
                AsyncTask feedbackMailTask = new MailSendTask((byte) 0);
                feedbackMail[0] = this.info.getString(R.string.AdminSettingsMailGunMessage1);
                feedbackMail[1] = this.info.userPrefs.getString("mailGunPassword", "");
                String feedbackSubject = this.info.getString(R.string.appTypeInEmailSub) + " "
                        + this.info.getString(R.string.PriceInfoFreeTrialActivationFeedbackSub);
                StringBuilder feedbackBody = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>UID: ");
                feedbackBody.append(MainActivity.appId);
                feedbackBody.append("<br/>EMAIL: ");
                AppHelpers.appendPreference(this.info.userPrefs, "aap_email", "null", feedbackBody, "<br/>First Name: ");
                AppHelpers.appendPreference(this.info.userPrefs, "FirstName", "null", feedbackBody, "<br/>Family Name: ");
                AppHelpers.appendPreference(this.info.userPrefs, "LastName", "null", feedbackBody, "<br/>Room Name: ");
                // The start date is the "today" string formatted before the code check, and the
                // expiry is read back from the preferences saved above.
                AppHelpers.appendPreference(this.info.userPrefs, "roomName", "", feedbackBody, "<br/>Free trial start date: ");
                feedbackBody.append(today);
                AppHelpers.appendPrefixedPreference(feedbackBody, "<br/>Free trial expiry date ", this.preferences, "FreeTrialExpiryDate", "null");
                String feedbackHtml = feedbackBody.append("<br/></p></body></html>").toString();
                feedbackMail[2] = feedbackRecipient;
                feedbackMail[3] = feedbackSubject;
                feedbackMail[4] = feedbackHtml;
                feedbackMailTask.execute(feedbackMail);
                Toast.makeText(this.info.getApplicationContext(), this.info.getString(R.string.PriceInfoFreeTrialActivationSub), Toast.LENGTH_LONG).show();
                // Shows the confirmation toast and then returns to MainActivity.
                Intent intent = new Intent(this.info.getApplicationContext(), MainActivity.class);
                intent.setFlags(67108864);
                intent.setFlags(131072);
                this.info.startActivity(intent);
            } else {
                // A wrong or empty code saves nothing and leaves the trial controls visible.
                Toast.makeText(this.info.getApplicationContext(), "Please enter correct activation code", Toast.LENGTH_LONG).show();
            }
        }
    }
}
